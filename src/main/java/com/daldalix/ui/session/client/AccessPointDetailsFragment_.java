package com.daldalix.ui.session.client;

import android.os.Bundle;

import org.androidannotations.api.builder.FragmentBuilder;

import java.net.URI;

/**
 * Wiring subclass of AccessPointDetailsFragment: reads the uri argument and creates the view model
 * before the base class builds its view delegate.
 */
public final class AccessPointDetailsFragment_ extends AccessPointDetailsFragment {

    public static final String URI_ARG = "uri";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(URI_ARG)) {
            uri = (URI) args.getSerializable(URI_ARG);
        }
        model = ContextBoundAccessPointVm.create(getActivity());
        super.onCreate(savedInstanceState);
    }

    public static class Builder extends FragmentBuilder<Builder, AccessPointDetailsFragment> {

        @Override
        public AccessPointDetailsFragment build() {
            AccessPointDetailsFragment_ fragment = new AccessPointDetailsFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public Builder uri(URI uri) {
            args.putSerializable(URI_ARG, uri);
            return this;
        }
    }
}
