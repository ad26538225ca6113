package com.daldalix.ui.session.client.myhome;

import android.content.Context;

/**
 * Builds a DeviceStatusModel bound to a given context without injection.
 */
public final class DeviceStatusModelWithContext extends DeviceStatusModel {
    private Context context73;

    private DeviceStatusModelWithContext(Context context) {
        context73 = context;
        initialize();
    }

    public static DeviceStatusModelWithContext create(Context context) {
        return new DeviceStatusModelWithContext(context);
    }

    private void initialize() {
        
        context = context73;
    }

    
    /**
     * Stores the new context and copies it into the inherited field.
     */
    public void setContext(Context context73) {
        this.context73 = context73;
        initialize();
    }
}
