/*
 * Creates a SceneItemViewModel bound to a given Context through the create() factory. Both
 * create() and setContext store the context and copy it into the inherited context field.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class SceneItemWithContext extends SceneItemViewModel {
    private Context boundContext;

    private SceneItemWithContext(Context context) {
        this.boundContext = context;
        this.initContext();
    }

    public static SceneItemWithContext create(Context context) {
        return new SceneItemWithContext(context);
    }

    private void initContext() {
        this.context = this.boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        this.initContext();
    }
}
