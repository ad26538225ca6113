/*
 * Gives a GroupPickerDialog its Context. The factory and rebind store the Context and call init,
 * which copies it into the inherited context field, so each rebind replaces what the base class
 * uses.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class DeviceContextSetter extends GroupPickerDialog {
    private Context boundContext;

    private DeviceContextSetter(Context boundContext) {
        this.boundContext = boundContext;
        init();
    }

    public static DeviceContextSetter create(Context context) {
        return new DeviceContextSetter(context);
    }

    // Fills the context-dependent field of the base class.
    private void init() {
        context = boundContext;
    }

    public void rebind(Context boundContext) {
        this.boundContext = boundContext;
        init();
    }
}
