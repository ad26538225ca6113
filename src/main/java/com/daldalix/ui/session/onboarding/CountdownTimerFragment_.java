/*
 * Subclass of CountdownTimerFragment that performs the lifecycle wiring. onCreate creates the
 * presenter from the activity while this fragment's view notifier is active. onCreateView keeps
 * the root view for id lookups until onDestroyView. onViewCreated fires the notifier, and Builder
 * creates an instance carrying builder arguments.
 */
package com.daldalix.ui.session.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountdownTimerFragment_ extends CountdownTimerFragment implements HasViews {

    private View rootView;
    /**
     * Per-fragment notifier; it is only active during onCreate.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void injectDependencies(Bundle savedInstanceState) {
        // Creates the presenter bound to the hosting activity; runs before super.onCreate.
        presenter = ContextCountdownViewModel.create(getActivity());
    }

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
        // Swaps in this fragment's notifier for the span of injection and the base onCreate, so
        // listeners registered then attach to it, and restores the previous one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectDependencies(savedInstanceState);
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
        // Runs after the base view setup, so listeners see the finished view hierarchy.
        viewNotifier.notifyViewChanged(this);
    }

    public static class Builder extends FragmentBuilder<CountdownTimerFragment_.Builder, CountdownTimerFragment> {

        @Override
        public CountdownTimerFragment build() {
            // Builds the subclass, so the returned fragment gets the injection above, and hands it
            // the builder's arguments.
            CountdownTimerFragment_ fragment = new CountdownTimerFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
