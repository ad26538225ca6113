package com.daldalix.ui.session.pairing;

import android.content.Context;

/**
 * SensorPairingFragment2 bound to the given context.
 */
public final class ContextSensorPairingFragment2<S extends PairingView> extends SensorPairingFragment2<S> {

    private ContextSensorPairingFragment2(Context context) {
        this.context = context;
    }

    public static <S extends PairingView> ContextSensorPairingFragment2<S> create(Context context) {
        return new ContextSensorPairingFragment2<>(context);
    }
}
