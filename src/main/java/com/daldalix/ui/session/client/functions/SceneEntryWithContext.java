/*
 * Gives a SceneEntryViewModel a context without injection: the constructor is private, so create()
 * is the only way in, and setContext swaps the context later.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class SceneEntryWithContext extends SceneEntryViewModel {
    private Context rootContext;

    private SceneEntryWithContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public void setContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public static SceneEntryWithContext create(Context rootContext) {
        return new SceneEntryWithContext(rootContext);
    }

    private void initContext() {
        this.context = rootContext;
    }
}
