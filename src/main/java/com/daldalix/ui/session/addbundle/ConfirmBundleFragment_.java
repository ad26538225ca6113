/*
 * Concrete ConfirmBundleFragment wired by hand. onCreate registers it for view-change callbacks
 * under its own notifier. onViewCreated fires onViewChanged, which finds the image view and runs
 * onAfterViews, and onDestroyView clears the references. No beans are injected, and onCreateView
 * returns whatever the base class builds, with no inflation of its own.
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmBundleFragment_
    extends ConfirmBundleFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    private View rootView;

    private void injectDependencies(Bundle savedInstanceState) {
        // Only registers the listener. The view model is created in createViewDelegate, not
        // injected.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (rootView == null)? null : (T)rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier savedNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback inflation here. If the base returns null, rootView stays null and
        // every internalFindViewById call returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the old view hierarchy is not held while the fragment instance outlives its
        // view.
        rootView = null;
        imageView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The image view is assigned before onAfterViews, which loads the package shot into it.
        imageView = (ImageView) hasViews.internalFindViewById(R.id.iv_image);
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged(this);
    }

    public static ConfirmBundleFragmentBuilder builder() {
        return new ConfirmBundleFragmentBuilder();
    }

    public static class ConfirmBundleFragmentBuilder
             extends FragmentBuilder<ConfirmBundleFragmentBuilder, ConfirmBundleFragment>
    {


        @Override
        public ConfirmBundleFragment build() {
            ConfirmBundleFragment_ fragment_ = new ConfirmBundleFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
