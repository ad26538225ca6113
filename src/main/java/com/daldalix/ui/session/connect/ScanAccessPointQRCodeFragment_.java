/*
 * Concrete ScanAccessPointQRCodeFragment that performs its annotated wiring. onCreate registers
 * this fragment as a view listener on its own notifier and creates qrHandler as a
 * ContextScanProfilePresenter for the host activity. onCreateView falls back to inflating
 * fragment_scan_access_point_qr_code. onViewCreated notifies, so onViewChanged binds the three
 * views and then calls onAfterViews. onDestroyView clears the views, and instances come from
 * builder().
 */
package com.daldalix.ui.session.connect;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldalix.ui.base.ViewFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScanAccessPointQRCodeFragment_ extends ScanAccessPointQRCodeFragment implements HasViews, OnViewChangedListener {
    /** Notifies the registered listeners once the views are available. */
    private final OnViewChangedNotifier componentHolder = new OnViewChangedNotifier();
    /** The root view of the host. */
    private View rootView;

    public static ScanAccessPointQRCodeFragmentBuilder builder() {
        return new ScanAccessPointQRCodeFragmentBuilder();
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends View> T internalFindViewById(int id) {
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier componentHolder = OnViewChangedNotifier.replaceNotifier(this.componentHolder);
        // This runs while this fragment's notifier is current, so the static
        // registerOnViewChangedListener call inside it lands on componentHolder; the previous
        // notifier is put back right after super.onCreate.
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(componentHolder);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Used when the parent returns no view, so a layout is always inflated, without attaching
        // it to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scan_access_point_qr_code, container, false);
        }
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // The views are cleared with the root so nothing from the destroyed hierarchy is used or
        // kept; the next onViewCreated binds fresh ones.
        instructionView = null;
        barcodeView = null;
        viewFinderOverlay = null;
    }

    @Override public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // This fires onViewChanged below, so onAfterViews, and with it startScanner, runs only
        // after the views it needs are bound.
        componentHolder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null from internalFindViewById.
        instructionView = (TextView) hasViews.internalFindViewById(R.id.tv_instruction);
        barcodeView = (BarcodeView) hasViews.internalFindViewById(R.id.barcode_scanner);
        viewFinderOverlay = (ViewFinderView) hasViews.internalFindViewById(R.id.barcode_overlay);
        onAfterViews();
    }

    private void injectFields(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter takes the activity as its context; onCreate runs after the fragment is
        // attached, so getActivity is available here.
        qrHandler = ContextScanProfilePresenter.create(getActivity());
    }

    public static class ScanAccessPointQRCodeFragmentBuilder extends FragmentBuilder<ScanAccessPointQRCodeFragmentBuilder, ScanAccessPointQRCodeFragment> {

        @Override
        public ScanAccessPointQRCodeFragment build() {
            ScanAccessPointQRCodeFragment_ fragment_ = new ScanAccessPointQRCodeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
