/*
 * Scan screen for bundle codes. It gives its view-bound barcode view, viewfinder overlay and
 * status text to the scanner base class, and starts scanning once those views are assigned. Each
 * decoded string goes to ScanBundleViewModel, and the same view model is passed to the
 * ViewDelegate along with the scan layout.
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.resources.R;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daldalix.model.AppModel;
import com.daldalix.ui.base.BarcodeScannerFragment;
import com.daldalix.ui.base.ViewFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "fragment_scan_bundle_code")
public class ScanBundleCodeFragment extends BarcodeScannerFragment<AddBundleView> {
    @ViewById(resName = "barcode_scanner") protected BarcodeView barcodeView;
    @ViewById(resName = "barcode_overlay") protected ViewFinderView viewFinder;
    @ViewById(resName = "tv_trigger_text") protected TextView triggerText;
    @Bean ScanBundleViewModel viewModel;
    @Bean protected AppModel bundleStore;

    /**
     * The create methods return fields that are assigned by view id. They give non-null views only
     * after onViewChanged has run.
     */
    @Override
    protected BarcodeView createBarcodeView() {
        return barcodeView;
    }

    @Override
    protected ViewFinderView createViewFinder() {
        return viewFinder;
    }

    @Override
    protected TextView createStatusView() {
        return triggerText;
    }

    @AfterViews
    void onAfterViews() {
        // Called from onViewChanged after the views are assigned, so scanning starts again each
        // time the view is re-created.
        startScanner();
    }

    @Nullable
    @Override
    protected ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_scan_bundle_code, viewModel);
    }

    @Override
    protected void onBarcodeResult(String result) {
        viewModel.onCodeScanned(result);
    }

    @Override
    protected void onTorchChanged(boolean isOn) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume, so the title is applied again every time the screen comes back to the
        // foreground.
        setActionBarTitle(getString(R.string.onboarding_title_scan_bundle_code));
    }
}
