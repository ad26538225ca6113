/*
 * Pairing steps for the FKS device that forDevice picks. Identification creates the device
 * directly, and the test step shows the FKS preparations fragment. sendAlvaZo moves to
 * TestNewSensorFragment and sends no teach-in.
 */
package com.daldalix.ui.session.pairing;

class FksPairingStrategy extends PairingStrategy {

    FksPairingStrategy(AbstractPairingSession host) {
        super(host);
    }

    @Override
    public void showIdentifySensor() {
        getHost().createDevice();
    }

    @Override
    public void showTestNewSensor() {
        getHost().showStep(RequireFksPreparationsFragment_.builder().build());
    }

    @Override
    public void onDeviceIdentified() {
        getHost().getEnvironment().getDialogs().showAlert("onDeviceIdentified - to be implemented!", "tbi");
    }

    @Override
    public void sendAlvaZo() {
        getHost().showStep(TestNewSensorFragment_.builder().build());
    }

}
