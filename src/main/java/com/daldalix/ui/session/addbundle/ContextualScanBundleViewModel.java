/*
 * Builds a ScanBundleViewModel by hand from a context. bindContext fetches the app model from
 * DefaultAppModel and sets the inherited context field. It runs again on every setContext, so the
 * app model is looked up afresh from the newest context.
 */
package com.daldalix.ui.session.addbundle;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ContextualScanBundleViewModel extends ScanBundleViewModel {
    private Context boundContext;

    public static ContextualScanBundleViewModel of(Context context) {
        return new ContextualScanBundleViewModel(context);
    }

    private ContextualScanBundleViewModel(Context context) {
        this.boundContext = context;
        bindContext();
    }

    private void bindContext() {
        bundleStore = DefaultAppModel.getInstance(boundContext);
        context = boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        bindContext();
    }

}
