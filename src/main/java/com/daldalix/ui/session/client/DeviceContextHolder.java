/*
 * Wraps a ClientNameViewModel around a given Context. The constructor and rebind both store the
 * Context and then run init, which fills the inherited appModel and context fields, so the base
 * class always sees the latest Context.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class DeviceContextHolder extends ClientNameViewModel {
    private Context boundContext;

    private DeviceContextHolder(Context boundContext) {
        this.boundContext = boundContext;
        init();
    }

    public static DeviceContextHolder create(Context context) {
        return new DeviceContextHolder(context);
    }

    // Fills the context-dependent fields of the base class.
    private void init() {
        appModel = DefaultAppModel.getInstance(boundContext);
        context = boundContext;
    }

    public void rebind(Context boundContext) {
        this.boundContext = boundContext;
        init();
    }
}
