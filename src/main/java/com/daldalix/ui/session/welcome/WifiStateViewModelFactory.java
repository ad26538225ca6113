/*
 * Builds a WifiStateViewModel from a Context, copying the bound context into the inherited context
 * field at construction and on each setContext call.
 */
package com.daldalix.ui.session.welcome;

import android.content.Context;

public final class WifiStateViewModelFactory extends WifiStateViewModel {
    private Context boundContext;

    private WifiStateViewModelFactory(Context context) {
        this.boundContext = context;
        injectContext();
    }

    public static WifiStateViewModelFactory create(Context context) {
        return new WifiStateViewModelFactory(context);
    }

    private void injectContext() {
        this.context = boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        injectContext();
    }
}
