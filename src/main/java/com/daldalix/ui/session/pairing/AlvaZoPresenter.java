/*
 * Answers pairing steps by asking the session's device to send a teach-in signal. Each request
 * reports success to the host through onAlvaZoSent, and a failure shows an error dialog. When no
 * firmware name is known, sendAlvaZo first routes to actor identification, and onDeviceIdentified
 * then sends the signal with that firmware name.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;

import timber.log.Timber;

/**
 * Pairing strategy that sends teach-in signals.
 */
class AlvaZoPresenter extends PairingStrategy {

    AlvaZoPresenter(AbstractPairingSession session) {
        super(session);
    }

    @Override
    public void showIdentifySensor() {
        getHost().openIdentifySensor();
    }

    /**
     * Logs the failure and shows the send-failed error dialog, which is tagged so it can be told
     * apart from other alerts.
     */
    private void showAlvaZoError(Throwable e) {
        Timber.e(e, "Sending teach-in signal failed!");
        getHost().getScreenContext().getAlerts().showErrorDialog(
                    getHost().getScreenContext().getContext().getString(R.string.pairing_error_sending_failed_try_again),
                    "send-teach-in-failed-alert");
    }

    @Override
    public void showTestNewSensor() {
        // Sends the teach-in without a firmware name; either callback runs once the request
        // completes.
        getDevice().requestAlvaZo().subscribe(getHost()::onAlvaZoSent, this::showAlvaZoError);
    }

    @Override
    public void onDeviceIdentified() {
        // Runs after identification, so the firmware name is normally known here and is passed
        // with the request.
        getDevice().requestAlvaZo(getFirmwareName()).subscribe(getHost()::onAlvaZoSent, this::showAlvaZoError);
    }

    @Override
    public void sendAlvaZo() {
        // A missing firmware name means the actor has not been identified yet, so identification
        // runs first; otherwise the host is told the signal is sent without a new request.
        if( getFirmwareName() == null ) {
            showIdentifyActor();
        } else {
            getHost().onAlvaZoSent();
        }
    }

}
