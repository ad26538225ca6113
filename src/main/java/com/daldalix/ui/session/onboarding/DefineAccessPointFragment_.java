/*
 * Subclass of DefineAccessPointFragment that performs its lifecycle wiring. During onCreate it
 * registers itself as a view-changed listener and creates the presenter from the activity. After
 * the view is created, its notifier calls onViewChanged, which binds the five input fields by id
 * and then runs onAfterViews. onDestroyView clears the root and the fields, and Builder creates an
 * instance carrying builder arguments.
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

public final class DefineAccessPointFragment_ extends DefineAccessPointFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void injectDependencies(Bundle savedInstanceState) {
        // Registers on whatever notifier is current; onCreate has just swapped in this fragment's
        // notifier, so the call order matters.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Creates the presenter bound to the hosting activity before super.onCreate.
        presenter = ContextAccessPointSetupViewModel.create(getActivity());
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
        // Dropping the field references after the view is destroyed; onViewChanged binds them
        // again when a new view is created.
        nameInput = null;
        emailInput = null;
        emailAgainInput = null;
        passwordInput = null;
        passwordAgainInput = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameInput = hasViews.internalFindViewById(R.id.et_name_input);
        emailInput = hasViews.internalFindViewById(R.id.et_email_input);
        emailAgainInput = hasViews.internalFindViewById(R.id.et_email_again_input);
        passwordInput = hasViews.internalFindViewById(R.id.et_pw_input);
        passwordAgainInput = hasViews.internalFindViewById(R.id.et_pw_again_input);
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment through the notifier it registered with.
        viewNotifier.notifyViewChanged(this);
    }

    public static class Builder extends FragmentBuilder<DefineAccessPointFragment_.Builder, DefineAccessPointFragment> {

        @Override
        public DefineAccessPointFragment build() {
            // Builds the subclass, so the returned fragment gets the wiring above, and hands it
            // the builder's arguments.
            DefineAccessPointFragment_ fragment = new DefineAccessPointFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
