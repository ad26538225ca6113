/*
 * Wraps the session action view model around an Android Context. The private constructor and
 * setContext both store the context and copy it into the inherited context field through
 * bindContext; instances come from create.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class ContextBoundViewModel extends SessionActionViewModel {

    private Context boundContext;

    private ContextBoundViewModel(Context boundContext) {
        this.boundContext = boundContext;
        bindContext();
    }

    public static ContextBoundViewModel create(Context context) {
        return new ContextBoundViewModel(context);
    }

    private void bindContext() {
        context = boundContext;
    }

    public void setContext(Context boundContext) {
        this.boundContext = boundContext;
        bindContext();
    }
}
