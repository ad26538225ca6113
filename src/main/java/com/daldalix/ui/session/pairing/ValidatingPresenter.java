package com.daldalix.ui.session.pairing;

public class ValidatingPresenter extends PairingStrategy {

    ValidatingPresenter(AbstractPairingSession session) {
        super(session);
    }

    @Override
    boolean isValid(String referenceID) {
        return PairingStrategy.isValidatedReferenceId(referenceID);
    }

    @Override
    boolean isAlvaZoEnabled() {
        return true;
    }

    @Override
    int getMaxDevices() {
        // Callers use this as a count of seconds for the pairing countdown.
        return 9999;
    }
}
