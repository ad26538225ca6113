/*
 * Gives a FunctionSettingsViewModel a context without injection: the constructor is private, so
 * create() is the only way in, and setContext swaps the context later.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class FunctionSettingsWithContext extends FunctionSettingsViewModel {
    private Context rootContext;

    private FunctionSettingsWithContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public void setContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public static FunctionSettingsWithContext create(Context rootContext) {
        return new FunctionSettingsWithContext(rootContext);
    }

    private void initContext() {
        this.context = rootContext;
    }
}
