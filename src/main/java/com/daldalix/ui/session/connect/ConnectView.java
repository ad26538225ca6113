/*
 * Contract that connect-flow screens call on their session to show the scanner, login challenge,
 * password recovery or session, to report an unreadable QR code and to read the pending, possibly
 * null, challenge.
 */
package com.daldalix.ui.session.connect;

import androidx.annotation.Nullable;

import com.daldalix.ui.screen.BaseScreen;

import app.discovery.model.AccessPointInfo;

import java.net.URI;

public interface ConnectView extends BaseScreen {

    void showScanQrCode();

    @Nullable
    AccessPointInfo getChallenge();

    void showLoginChallenge(AccessPointInfo accessPointInfo);

    void showPasswordRecovery();

    void showSession(URI serverUri);

    void showQrCodeError();

    @Override
    @Nullable
    URI getCurrentUri();
}
