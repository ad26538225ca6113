/*
 * Subclass of SetupAccessPointFragment that performs its lifecycle wiring. During onCreate it
 * registers itself as a view-changed listener and creates the presenter from the activity. After
 * view creation, onViewChanged binds logoImage by id. onDestroyView clears the root and the image
 * reference, and Builder creates an instance carrying builder arguments.
 */
package com.daldalix.ui.session.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetupAccessPointFragment_ extends SetupAccessPointFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void injectDependencies(Bundle savedInstanceState) {
        // Registers on the notifier current at this moment, which onCreate has just made this
        // fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Creates the presenter bound to the hosting activity before super.onCreate.
        presenter = ContextBoundLanReminderFragment.create(getActivity());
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
        // Keeps this fragment's notifier current only while injection and the base onCreate run,
        // then restores the previous one.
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
        rootView = null;
        // Drops the image reference with the destroyed view; onViewChanged binds it again for a
        // new view.
        logoImage = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        logoImage = hasViews.internalFindViewById(R.id.iv_image);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment through the notifier it registered with.
        viewNotifier.notifyViewChanged(this);
    }

    public static class Builder extends FragmentBuilder<SetupAccessPointFragment_.Builder, SetupAccessPointFragment> {

        @Override
        public SetupAccessPointFragment build() {
            // Builds the subclass so the wiring above applies, and hands it the builder's
            // arguments.
            SetupAccessPointFragment_ fragment = new SetupAccessPointFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
