/*
 * Creates a DeviceIdentifierViewModel bound to a given Context; the constructor and setContext
 * store it in the inherited context field.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;

public final class ContextPairingHolder extends DeviceIdentifierViewModel {
    private Context hostContext;

    private ContextPairingHolder(Context context) {
        this.hostContext = context;
        attachContext();
    }

    public static ContextPairingHolder create(Context context) {
        return new ContextPairingHolder(context);
    }

    private void attachContext() {
        this.context = hostContext;
    }

    public void setContext(Context context) {
        this.hostContext = context;
        attachContext();
    }
}
