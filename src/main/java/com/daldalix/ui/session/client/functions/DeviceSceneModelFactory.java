/*
 * Creates DeviceSceneModel instances directly. The private constructor stores the given context
 * and copies it into the inherited context field, along with the app model from
 * DefaultAppModel.getInstance. updateContext repeats that, so both fields follow a new context.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class DeviceSceneModelFactory extends DeviceSceneModel {
    private DeviceSceneModelFactory(Context context) {
        this.hostContext = context;
        applyContext();
    }

    public static DeviceSceneModelFactory create(Context context) {
        return new DeviceSceneModelFactory(context);
    }

    private Context hostContext;

    private void applyContext() {
        super.appModel = DefaultAppModel.getInstance(hostContext);
        super.context = hostContext;
    }

    public void updateContext(Context newContext) {
        hostContext = newContext;
        applyContext();
    }
}
