package com.daldalix.ui.session.client;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Wiring subclass of ChangePasswordDialogFragment; it has no views, beans or arguments to inject.
 */
public final class ChangePasswordDialogFragment_ extends ChangePasswordDialogFragment {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends FragmentBuilder<Builder, ChangePasswordDialogFragment> {

        @Override
        public ChangePasswordDialogFragment build() {
            ChangePasswordDialogFragment_ fragment = new ChangePasswordDialogFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
