/*
 * Lets a BundleItemViewModel be built by hand with a context. The given context is kept and copied
 * into the inherited context field, both at construction and on every setContext call.
 */
package com.daldalix.ui.session.addbundle;

import android.content.Context;

public final class ContextualBundleItemViewModel extends BundleItemViewModel {
    private Context boundContext;

    public static ContextualBundleItemViewModel of(Context context) {
        return new ContextualBundleItemViewModel(context);
    }

    private ContextualBundleItemViewModel(Context context) {
        this.boundContext = context;
        bindContext();
    }

    private void bindContext() {
        context = boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        bindContext();
    }

}
