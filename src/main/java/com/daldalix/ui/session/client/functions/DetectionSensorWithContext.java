/*
 * Gives a DetectionSensorStateViewModel a context without injection: the constructor is private,
 * so create() is the only way in, and setContext swaps the context later.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class DetectionSensorWithContext extends DetectionSensorStateViewModel {
    private Context rootContext;

    private DetectionSensorWithContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public void setContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public static DetectionSensorWithContext create(Context rootContext) {
        return new DetectionSensorWithContext(rootContext);
    }

    private void initContext() {
        this.context = rootContext;
    }
}
