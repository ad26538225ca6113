/*
 * Tab variant of the barcode scanner base, where the controller exists only between onResume and
 * onPause. onResume creates a controller if none is held and resumes it. onPause detaches the
 * result listener, pauses the controller and drops it, so the next resume builds a fresh one from
 * newly created views. Tab visibility changes pause or resume whichever controller is current. No
 * camera permission request is made in this class.
 */
package com.daldalix.ui.base;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.resources.R;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;
import com.journeyapps.barcodescanner.BarcodeView;

import org.androidannotations.annotations.EFragment;

@EFragment
public abstract class BarcodeScannerTabFragment<
    VM extends BaseViewModel<S> & FloatingMenuHost,
    S extends BaseScreen
    >
    extends TabFragment<VM, S> {
    
    /**
     * Null except between onResume and onPause; onVisibilityChanged checks for null before using
     * it.
     */
    private volatile CameraScannerController barcodeController;
    
    protected void resumeScanning() {
        barcodeController.resume();
    }
    
    protected void pauseScanning() {
        barcodeController.pause();
    }
    
    @Override
    public int getTabTitle() {
        // Every tab built on this class shows this same title resource unless a subclass overrides
        // the method.
        return R.string.pairing_title_scan_device_code;
    }
    
    public CameraScannerController getBarcodeScannerController() {
        return barcodeController;
    }
    
    protected void startScanner() {
        // The null check makes repeated calls harmless. A controller is rebuilt only after onPause
        // has cleared the field.
        if (barcodeController == null) {
            barcodeController = new CameraScannerController(
                createBarcodeView(),
                createViewFinder(),
                createStatusView(),
                this,
                this::onTorchChanged
            );
    
            barcodeController.setResultListener(this::onBarcodeResult);
            barcodeController.setupScanner();
        }
    }
    
    @NonNull
    protected abstract BarcodeView createBarcodeView();
    
    @Nullable
    protected abstract TextView createStatusView();
    
    @NonNull
    protected abstract ViewFinderView createViewFinder();
    
    protected abstract void onBarcodeResult(String barcodeValue);
    
    @Override
    public void onPause() {
        super.onPause();
        // The listener is detached before the reference is dropped, so a late result cannot reach
        // this fragment; the controller is paused so the camera preview is released.
        barcodeController.setResultListener(null);
        pauseScanning();
        barcodeController = null;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // startScanner has to run first, because resumeScanning uses the controller without
        // checking it.
        startScanner();
        resumeScanning();
    }
    
    @Override
    public void onVisibilityChanged(boolean visible) {
        // Called while the controller may be null, for example after onPause, in which case
        // nothing is done.
        if (barcodeController == null) return;
        if (visible) resumeScanning();
        else pauseScanning();
    }
    
    protected abstract void onTorchChanged(boolean torchOn);
}
