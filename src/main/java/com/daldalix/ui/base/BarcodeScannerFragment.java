/*
 * Base for full-screen fragments that scan barcodes with the camera through a
 * CameraScannerController. startScanner builds the controller from views the subclass supplies,
 * sends decoded values to onBarcodeResult and torch changes to onTorchChanged, sets the scanner up
 * and requests camera permission. onResume clears the last code and resumes scanning; onPause
 * pauses it. Both use the controller without a null check, so startScanner must have run before
 * the fragment is first resumed.
 */
package com.daldalix.ui.base;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.ui.screen.BaseScreen;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;

public abstract class BarcodeScannerFragment<S extends BaseScreen>
    extends FullScreenFragment<S> {
    
    /**
     * Marked volatile so a controller assigned on one thread is seen by others. Each startScanner
     * call replaces it with a new instance.
     */
    private volatile CameraScannerController barcodeController;
    
    protected void pauseScanning() {
        barcodeController.pause();
    }
    
    protected void startScanner() {
        barcodeController = new CameraScannerController(
            createBarcodeView(),
            createViewFinder(),
            createStatusView(),
            this,
            this::onTorchChanged
        );
    
        barcodeController.setResultListener(this::onBarcodeResult);
        barcodeController.setupScanner();
        // Camera permission is requested as part of setting the scanner up.
        barcodeController.requestCameraPermission(false);
    }
    
    protected void resumeScanning() {
        barcodeController.resume();
    }
    
    @NonNull
    protected abstract BarcodeView createBarcodeView();
    
    @Nullable
    protected abstract TextView createStatusView();
    
    @NonNull
    protected abstract ViewFinderView createViewFinder();
    
    public CameraScannerController getBarcodeScannerController() {
        return barcodeController;
    }
    
    protected abstract void onBarcodeResult(String barcodeValue);
    
    @Override
    public void onPause() {
        super.onPause();
        pauseScanning();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        barcodeController.clearLastCode();
        resumeScanning();
    }
    
    protected abstract void onTorchChanged(boolean torchOn);
    
    /**
     * Lets subclasses listen to camera preview state by overriding only the callbacks they need;
     * each method here does nothing.
     */
    public abstract static class ScannerCallbacksAdapter implements CameraPreview.StateListener {
        
        @Override
        public void cameraClosed() {
        }
        
        @Override
        public void cameraError(Exception exception) {
        }
        
        @Override
        public void previewSized() {
        }
        
        @Override
        public void previewStarted() {
        }
        
        @Override
        public void previewStopped() {
        }
    }
}
