package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;


class ActorPairingStrategy extends PairingStrategy {

    ActorPairingStrategy(AbstractPairingSession session) {
        super(session);
    }

    /**
     * Actors count down ten seconds instead of the default five.
     */
    @Override
    int getIdentificationTimeoutSeconds() {
        return 10;
    }

    private void handleAlvaZoError(Throwable error) {
        String message = error.getMessage();

        // The duplicate-device error gets its own text; other teach-in errors show their own
        // message. Either way pairing is then aborted.
        if (message != null && message.contains("already exists")) {
            getHost().getMessenger().showMessage(getHost().getEnvironment().getContext().getString(R.string.pairing_error_pairing_failed_device_allready_teached_in),
                    "teach-in-failed",
                    getHost()::abortPairing);
        } else {
            getHost().getMessenger().showMessage(getHost().getEnvironment().getContext().getString(R.string.pairing_error_pairing_failed, error.getLocalizedMessage()),
                    "teach-in-failed",
                    getHost()::abortPairing);
        }
    }


    @Override
    public void showIdentifySensor() {
        getHost().createDevice();
    }

    @Override
    public void showTestNewSensor() {
        getHost().showStep(RequirePairingModeFragment_.builder().build());
    }

    @Override
    public void onDeviceIdentified() {
        // On success the host is told the teach-in was sent; failures go to handleAlvaZoError.
        getDevice().alvaZo(getFirmwareName())
                .subscribe(getHost()::onAlvaZoSent, this::handleAlvaZoError);
    }

    @Override
    public void sendAlvaZo() {
        // Without identified firmware the user must identify the actor first before teach-in can
        // be confirmed.
        if (getHost().getIdentifiedFirmware() == null) {
            showIdentifyActor();
        } else {
            getHost().onAlvaZoSent();
        }
    }

}
