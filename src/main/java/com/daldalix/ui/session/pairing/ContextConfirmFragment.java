/*
 * Creates a PairingConfirmFragment bound to a given Context. Both the constructor and setContext
 * store it and refill the inherited appModel and context fields from DefaultAppModel.getInstance.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ContextConfirmFragment extends PairingConfirmFragment {
    private Context hostContext;

    private ContextConfirmFragment(Context context) {
        this.hostContext = context;
        initContext();
    }

    public static ContextConfirmFragment create(Context context) {
        return new ContextConfirmFragment(context);
    }

    private void initContext() {
        this.appModel = DefaultAppModel.getInstance(hostContext);
        this.context = hostContext;
    }

    public void setContext(Context context) {
        this.hostContext = context;
        initContext();
    }
}
