package com.daldalix.ui.session.pairing;

import android.content.Context;

/**
 * A Context-bound implementation of DeviceDetectionViewModel.
 */
public final class ContextDeviceDetectionViewModel extends DeviceDetectionViewModel {
    private Context boundContext;

    private ContextDeviceDetectionViewModel(Context context) {
        this.boundContext = context;
        initializeContext();
    }

    /**
     * Creates a new DeviceDetectionViewModel with the given Context.
     *
     * @param context the Context
     * @return the new instance
     */
    public static ContextDeviceDetectionViewModel createWithContext(Context context) {
        return new ContextDeviceDetectionViewModel(context);
    }

    private void initializeContext() {
        // The base class reads its context from this field, so it must be set again after every
        // context change.
        this.context = this.boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        initializeContext();
    }
}
