/*
 * QR-scanner screen of the connect flow. The @ViewById views are handed to BarcodeScannerFragment
 * through the create hooks. Each decoded string goes to the ScanProfilePresenter in qrHandler,
 * which parses it and connects. A denied camera permission produces an alert whose only button
 * leaves the screen. onAfterViews starts the scanner, gives the presenter this fragment's session
 * and sets the title; the presenter's handlers rely on that session through getSession.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.resources.R;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.daldalix.ui.base.AlertDialogFragment;
import com.daldalix.ui.base.BarcodeScannerFragment;
import com.daldalix.ui.base.ViewFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "fragment_scan_access_point_qr_code")
public class ScanAccessPointQRCodeFragment extends BarcodeScannerFragment<ConnectView> {
    @Bean
    ScanProfilePresenter qrHandler;

    @ViewById(resName = "barcode_scanner")
    protected BarcodeView barcodeView;
    @ViewById(resName = "barcode_overlay")
    protected ViewFinderView viewFinderOverlay;
    @ViewById(resName = "tv_instruction")
    TextView instructionView;

    @Nullable
    @Override
    protected TextView createStatusView() {
        return instructionView;
    }

    @NonNull
    @Override
    protected ViewFinderView createViewFinder() {
        return viewFinderOverlay;
    }

    @NonNull
    @Override
    protected BarcodeView createBarcodeView() {
        return barcodeView;
    }

    @Override
    protected void onBarcodeResult(String result) {
        qrHandler.handleQrCode(result);
    }

    @Override
    protected void onTorchChanged(boolean granted) {
        // A false flag is treated as a denied camera permission and shows the alert built by
        // showCameraPermissionDenied.
        if (!granted) {
            getBarcodeScannerController().showPermissionDeniedAlert(this::showCameraPermissionDenied);
        }
    }

    /**
     * Fills the dialog builder passed in by the controller, resolving the message and button texts
     * through the session's screen context.
     */
    private void showCameraPermissionDenied(AlertDialogFragment dialogFragment, AlertDialog.Builder builder) {
        builder.setMessage(getSession().getScreenContext().getContext().getString(R.string.scan_alert_when_camera_permission_denied));
        // The Back button forces the session's back navigation out of the scanner.
        builder.setPositiveButton(getSession().getScreenContext().getContext().getString(R.string.btn_back), (dialog, which) -> getSession().forceOnBackPressed());
    }

    @AfterViews
    void onAfterViews() {
        startScanner();
        qrHandler.setSession(getSession());
        setActionBarTitle(getString(R.string.onboarding_title_scan_profile_code));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Null-checked because the menu may not contain the connection item.
        MenuItem connection = menu.findItem(R.id.action_connection);
        if (connection != null) {
            connection.setVisible(false);
            connection.setEnabled(false);
        }
    }
}
