/*
 * Builds a DeviceStatusModel bound to an Android Context: the private constructor keeps the
 * Context and copies it into the inherited context field, and setContext repeats that copy when
 * the Context changes.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.Context;

public final class DeviceStatusModelWithContext extends DeviceStatusModel {
    private Context boundContext;

    private DeviceStatusModelWithContext(Context context) {
        boundContext = context;
        initialize();
    }

    public static DeviceStatusModelWithContext create(Context context) {
        return new DeviceStatusModelWithContext(context);
    }

    private void initialize() {
        
        context = boundContext;
    }

    
    public void setContext(Context boundContext) {
        this.boundContext = boundContext;
        initialize();
    }
}
