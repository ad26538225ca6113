/*
 * Creates an AlvaZoPairingFragment bound to a given Context. Both the constructor and setContext
 * store the context and refill the inherited repository and context fields from
 * DefaultAppModel.getInstance.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ContextAlvaZoPairingFragment<S extends PairingView> extends AlvaZoPairingFragment<S> {
    private Context hostContext;

    private ContextAlvaZoPairingFragment(Context context) {
        this.hostContext = context;
        initContext();
    }

    /**
     * The only way to construct one, as the constructor is private.
     */
    public static <S extends PairingView> ContextAlvaZoPairingFragment<S> create(Context context) {
        return new ContextAlvaZoPairingFragment<>(context);
    }

    private void initContext() {
        this.repository = DefaultAppModel.getInstance(hostContext);
        this.context = hostContext;
    }

    public void setContext(Context context) {
        this.hostContext = context;
        initContext();
    }
}
