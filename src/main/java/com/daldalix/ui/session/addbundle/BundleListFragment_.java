/*
 * Concrete BundleListFragment that fills its fields by hand. onCreate injects the app model.
 * onCreateView keeps the root view, and onViewCreated fires onViewChanged, which finds the
 * RecyclerView and then runs onAfterViews. New instances come from the builder. onDestroyView
 * drops the view references, so they are looked up again when the view is next created.
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BundleListFragment_
    extends BundleListFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    private View rootView;

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bundleStore = DefaultAppModel.getInstance(getActivity());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (rootView == null)? null : (T)rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped for this fragment's own during injection, so
        // registerOnViewChangedListener attaches this fragment to viewBinder. The previous
        // notifier is put back afterwards.
        OnViewChangedNotifier savedNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class supplies no view, the layout is inflated here, so rootView is set
        // before onViewCreated looks up views in it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bundle_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        bundleList = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // bundleList must be assigned before onAfterViews, which calls setLayoutManager and
        // setAdapter on it.
        bundleList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_bundles);
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged(this);
    }

    public static BundleListFragmentBuilder builder() {
        return new BundleListFragmentBuilder();
    }

    public static class BundleListFragmentBuilder
             extends FragmentBuilder<BundleListFragmentBuilder, BundleListFragment>
    {


        @Override
        public BundleListFragment build() {
            BundleListFragment_ fragment_ = new BundleListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
