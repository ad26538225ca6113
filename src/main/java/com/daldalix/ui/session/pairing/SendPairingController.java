package com.daldalix.ui.session.pairing;

import android.view.View;

import com.daldalix.resources.R;
import com.daldalix.ui.base.DeviceViewModel;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

@EBean
public class SendPairingController extends DeviceViewModel {
	public PairingView getPairingView() {
		return (PairingView) getSession();
	}

	private void showPairingError(Throwable e) {
		Timber.e(e, "Sending pairing failed!");
		getSession()
				.getScreenContext()
				.getDialogs()
				.showErrorDialog(getString(R.string.error_internal_error,
						e.getLocalizedMessage()),
						"send-pairing-failed");
	}

	public void onContinueClicked(View view) {
		// Pairing completes only after the signal is sent. Registering with onDisposeCascade ties
		// the call to this model's lifetime.
		onDisposeCascade(
			getPairingView()
				.getDevice()
				.sendFirstAlvaZoSignal()
				.subscribe(getPairingView()::onPairingComplete, this::showPairingError)
		);
	}
}
