/*
 * Subclass of FlowSuccessFragment that performs the lifecycle wiring without injecting any
 * dependencies. onCreate swaps in this fragment's notifier around the base onCreate, and
 * onCreateView keeps the root view for id lookups until onDestroyView. onViewCreated fires the
 * notifier, and Builder creates an instance carrying builder arguments.
 */
package com.daldalix.ui.session.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FlowSuccessFragment_ extends FlowSuccessFragment implements HasViews {

    private View rootView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null.
        View view = rootView == null ? null : rootView.findViewById(id);
        return (T)view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during the base onCreate attach to this fragment's notifier, which
        // is restored to the previous one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root makes later lookups return null instead of reaching a destroyed view.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup, so any registered listeners see the finished view
        // hierarchy.
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Reads no arguments or saved state.
     */
    private void injectExtras(Bundle savedInstanceState) {
    }

    public static class Builder extends FragmentBuilder<FlowSuccessFragment_.Builder, FlowSuccessFragment> {

        @Override
        public FlowSuccessFragment build() {
            // Builds the subclass so the lifecycle overrides apply, and hands it the builder's
            // arguments.
            FlowSuccessFragment_ fragment = new FlowSuccessFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
