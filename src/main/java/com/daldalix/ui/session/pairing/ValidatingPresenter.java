/*
 * Strategy that supports only Oventrop reference IDs and always reports AlvaZo as available. Its
 * 9999-second timeout becomes a 9999001 ms automatic-pairing countdown.
 */
package com.daldalix.ui.session.pairing;

public class ValidatingPresenter extends PairingStrategy {

    ValidatingPresenter(AbstractPairingSession session) {
        super(session);
    }

    @Override
    boolean isSupportedReference(String referenceID) {
        return PairingStrategy.isOventropReferenceId(referenceID);
    }

    @Override
    boolean isAlvaZoAvailable() {
        return true;
    }

    @Override
    int getPairingTimeoutSeconds() {
        return 9999;
    }
}
