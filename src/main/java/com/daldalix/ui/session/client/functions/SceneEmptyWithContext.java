/*
 * Creates a SceneEmptyViewModel bound to a given Context through the create() factory. Both
 * create() and setContext store the context and copy it into the inherited context field.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class SceneEmptyWithContext extends SceneEmptyViewModel {
    private Context boundContext;

    private SceneEmptyWithContext(Context context) {
        this.boundContext = context;
        this.initContext();
    }

    public static SceneEmptyWithContext create(Context context) {
        return new SceneEmptyWithContext(context);
    }

    private void initContext() {
        this.context = this.boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        this.initContext();
    }
}
