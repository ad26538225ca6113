/*
 * Gives a ToggleItemViewModel a context without injection: the constructor is private, so create()
 * is the only way in, and setContext swaps the context later.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class ToggleItemWithContext extends ToggleItemViewModel {
    private Context rootContext;

    private ToggleItemWithContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public void setContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public static ToggleItemWithContext create(Context rootContext) {
        return new ToggleItemWithContext(rootContext);
    }

    private void initContext() {
        this.context = rootContext;
    }
}
