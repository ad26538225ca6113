/*
 * Concrete ScanBundleCodeFragment that fills its fields by hand. onCreate injects the app model
 * and a ContextualScanBundleViewModel bound to the activity. onCreateView inflates the scan layout
 * when the base returns none. onViewCreated fires onViewChanged, which finds the three scanner
 * views and then starts scanning. New instances come from the builder, and onDestroyView nulls the
 * view fields so they are bound again for the next view.
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.ui.base.ViewFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScanBundleCodeFragment_
    extends ScanBundleCodeFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    private View rootView;

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bundleStore = DefaultAppModel.getInstance(getActivity());
        // The view model is created here, before any view exists, so createViewDelegate can pass
        // it along with the layout. The fragment and the view model each get the app model from
        // DefaultAppModel.getInstance with the same activity.
        viewModel = ContextualScanBundleViewModel.of(getActivity());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (rootView == null)? null : (T)rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewBinder during injection attaches this fragment to its own notifier,
        // which onViewCreated fires later.
        OnViewChangedNotifier savedNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scan_bundle_code, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        triggerText = null;
        barcodeView = null;
        viewFinder = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All three views are looked up before onAfterViews, because startScanner runs there.
        triggerText = (TextView) hasViews.internalFindViewById(R.id.tv_trigger_text);
        barcodeView = (BarcodeView) hasViews.internalFindViewById(R.id.barcode_scanner);
        viewFinder = (ViewFinderView) hasViews.internalFindViewById(R.id.barcode_overlay);
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged(this);
    }

    public static ScanBundleCodeFragmentBuilder builder() {
        return new ScanBundleCodeFragmentBuilder();
    }

    public static class ScanBundleCodeFragmentBuilder
             extends FragmentBuilder<ScanBundleCodeFragmentBuilder, ScanBundleCodeFragment>
    {


        @Override
        public ScanBundleCodeFragment build() {
            // setArguments passes on whatever the builder collected. This builder adds no
            // arguments of its own.
            ScanBundleCodeFragment_ fragment_ = new ScanBundleCodeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
