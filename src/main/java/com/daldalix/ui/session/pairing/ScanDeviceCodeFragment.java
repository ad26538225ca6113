/*
 * Pager tab that scans a device code with the camera. The create methods hand the bound scanner
 * view, status text and viewfinder to the scanner base class. Decoded text goes to the presenter's
 * handleBarcode, and torch changes set the presenter's toggle. After binding, scanning starts and
 * the scanner's controller is handed to the presenter.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.daldalix.ui.base.AlertDialogFragment;
import com.daldalix.ui.base.BarcodeScannerTabFragment;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.ViewFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ScanDeviceCodeFragment extends BarcodeScannerTabFragment<PairingStepViewModel, PairingFlow> {

	@Bean
	PairingToggleFragment presenter;

	@ViewById(resName = "tv_instruction")
	TextView instructionText;

	@ViewById(resName = "barcode_scanner")
	protected BarcodeView barcodeScanner;

	@ViewById(resName = "barcode_overlay")
	protected ViewFinderView viewFinder;

	@Override
	@Nullable
	protected BaseFragment<PairingFlow>.ViewDelegate createViewDelegate() {
		return new ViewDelegate(R.layout.fragment_scan_device_code, presenter);
	}

	@NonNull
	@Override
	protected BarcodeView createBarcodeView() {
		// Returns the bound view, so it is null until onViewChanged has run.
		return barcodeScanner;
	}

	@Override
	protected TextView createStatusView() {
		return instructionText;
	}

	@NonNull
	@Override
	protected ViewFinderView createViewFinder() {
		return viewFinder;
	}

	@Override
	protected void onTorchChanged(boolean enabled) {
		if(!enabled) getBarcodeScannerController().showPermissionDeniedAlert(this::showCameraPermissionDialog);
		presenter.setToggled(enabled);
	}

	@Override
	protected void onBarcodeResult(String content) {
		// Passes the decoded text on unchanged; the presenter decides what it means.
		presenter.handleBarcode(content);
	}

	/**
	 * Passed as a callback that fills in the permission-denied dialog, with its strings resolved
	 * through the session's screen context.
	 */
	private void showCameraPermissionDialog(AlertDialogFragment fragment, AlertDialog.Builder builder) {
		builder.setMessage(getSession().getScreenContext().getContext().getString(R.string.scan_alert_when_camera_permission_denied));
		// The listener adds no action of its own, so OK only closes the dialog.
		builder.setPositiveButton(getSession().getScreenContext().getContext().getString(R.string.btn_okay), (dialog, which) -> {
		});
	}

	@AfterViews
	void onAfterViews() {
		// Scanning starts first, then the presenter receives the same controller that shows the
		// scanner's alerts.
		startScanner();
		presenter.setDialogController(getBarcodeScannerController());
	}

}
