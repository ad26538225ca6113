/*
 * Subclass that builds a ProfileConnectViewModel straight from a Context, copying the bound
 * context into the inherited context field at construction and on each setContext call.
 */
package com.daldalix.ui.session.welcome;

import android.content.Context;

public final class ProfileConnectViewModelFactory extends ProfileConnectViewModel {
    private Context boundContext;

    private ProfileConnectViewModelFactory(Context context) {
        this.boundContext = context;
        injectContext();
    }

    public static ProfileConnectViewModelFactory create(Context context) {
        return new ProfileConnectViewModelFactory(context);
    }

    private void injectContext() {
        this.context = boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        injectContext();
    }
}
