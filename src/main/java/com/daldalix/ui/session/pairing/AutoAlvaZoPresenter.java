/*
 * Actor pairing strategy that always reports itself as enabled and inherits everything else.
 */
package com.daldalix.ui.session.pairing;

public class AutoAlvaZoPresenter extends ActorPairingStrategy {

    public AutoAlvaZoPresenter(AbstractPairingSession session) {
        super(session);
    }

    @Override
    boolean isEnabled() {
        return true;
    }
}
