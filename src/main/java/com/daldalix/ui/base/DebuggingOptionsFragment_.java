/*
 * Subclass of DebuggingOptionsFragment created through its builder, which copies the builder's
 * arguments onto the new fragment. Its onCreate fills the presenter field from
 * DebugViewModelImpl.create before the superclass onCreate runs. It also keeps the inflated view
 * for internalFindViewById and notifies its view-change listeners once the view is created.
 */
package com.daldalix.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DebuggingOptionsFragment_ extends DebuggingOptionsFragment implements HasViews {
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    private View view;

    public static DebuggingOptionsFragmentBuilder builder() {
        return new DebuggingOptionsFragmentBuilder();
    }

    private void initPresenter(Bundle savedInstanceState_x) {
        presenter = DebugViewModelImpl.create(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.view == null ? null : this.view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle inState) {
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(this.binder);
        // This must come before super.onCreate, because BaseFragment.onCreate calls
        // createViewDelegate, which passes the presenter into the delegate; otherwise the delegate
        // would receive a null presenter.
        initPresenter(inState);
        super.onCreate(inState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = super.onCreateView(inflater, container, savedInstanceState);
        return this.view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no destroyed view is held; internalFindViewById returns null until the next
        // onCreateView.
        this.view = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binder.notifyViewChanged(this);
    }

    public static class DebuggingOptionsFragmentBuilder extends FragmentBuilder<DebuggingOptionsFragmentBuilder, DebuggingOptionsFragment> {
        @Override
        public DebuggingOptionsFragment build() {
            DebuggingOptionsFragment_ fragment_ = new DebuggingOptionsFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }

}
