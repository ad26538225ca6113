/*
 * Creates a PairingToggleFragment bound to a given Context. Both the constructor and setContext
 * store it and refill the inherited deviceRepository and context fields from
 * DefaultAppModel.getInstance.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ContextToggleFragment extends PairingToggleFragment {
    private Context hostContext;

    private ContextToggleFragment(Context context) {
        this.hostContext = context;
        initContext();
    }

    public static ContextToggleFragment create(Context context) {
        return new ContextToggleFragment(context);
    }

    private void initContext() {
        this.deviceRepository = DefaultAppModel.getInstance(hostContext);
        this.context = hostContext;
    }

    public void setContext(Context context) {
        this.hostContext = context;
        initContext();
    }
}
