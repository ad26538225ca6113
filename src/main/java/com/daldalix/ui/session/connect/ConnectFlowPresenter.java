/*
 * Drives the connect flow by implementing ConnectView as fragment swaps. The first fragment is
 * either the QR scanner or the manual connect screen, depending on scanMode. showLoginChallenge
 * stores the challenge for getChallenge to return, and showSession records the server URI before
 * navigating to a ClientSessionPresenter.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.resources.R;
import androidx.annotation.Nullable;

import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.session.client.ClientSessionPresenter;
import com.google.android.material.snackbar.Snackbar;

import app.discovery.model.AccessPointInfo;

import java.net.URI;

public class ConnectFlowPresenter extends SessionScreenBase<ConnectView> implements ConnectView {
    private boolean scanMode;

    @Nullable
    private volatile AccessPointInfo challenge;

    public ConnectFlowPresenter(boolean scanMode) {
        super();
        this.scanMode = scanMode;
    }

    @Override
    protected String showInitialFragment() {
        // With scanMode true the flow starts on ScanAccessPointQRCodeFragment, and with false on
        // ConnectAccessPointFragment; the same constructor value also decides back handling.
        if (scanMode) {
            return showFragment(ScanAccessPointQRCodeFragment_.builder().build());
        } else {
            return showFragment(ConnectAccessPointFragment_.builder().build());
        }
    }

    // In scan mode the back button clears the whole flow.
    @Override
    public boolean onBackPressed() {
        if (scanMode) {
            clear();
            return true;
        }
        // Outside scan mode, the base class decides whether the press is consumed.
        return super.onBackPressed();
    }

    @Override
    public void showScanQrCode() {
        showFragment(ScanAccessPointQRCodeFragment_.builder().build());
    }

    @Override
    @Nullable
    public AccessPointInfo getChallenge() {
        return challenge;
    }

    @Override
    public void showLoginChallenge(AccessPointInfo accessPointInfo) {
        // Stored before showFragment, so the new LoginChallengeFragment can already read it
        // through getChallenge.
        this.challenge = accessPointInfo;
        showFragment(LoginChallengeFragment_.builder().build());
    }

    @Override
    public void showPasswordRecovery() {
        showFragment(PasswordRecoveryFragment_.builder().build());
    }

    @Override
    public void showSession(URI serverUri) {
        setServerUri(serverUri);
        getNavigator().navigateTo(new ClientSessionPresenter(serverUri));
    }

    @Override
    public void showQrCodeError() {
        showMessage(R.string.pairing_error_qr_code_unprocessable, Snackbar.LENGTH_SHORT).show();
    }
}
