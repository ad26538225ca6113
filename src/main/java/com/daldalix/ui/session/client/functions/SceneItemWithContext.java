package com.daldalix.ui.session.client.functions;

import android.content.Context;

/**
 * Holds a Context and copies it into the inherited context field at construction and on every
 * setContext.
 */
public final class SceneItemWithContext extends SceneItemViewModel {
    private Context context55;

    private SceneItemWithContext(Context context) {
        this.context55 = context;
        this.initContext();
    }

    public static SceneItemWithContext create(Context context) {
        return new SceneItemWithContext(context);
    }

    private void initContext() {
        this.context = this.context55;
    }

    public void setContext(Context context) {
        this.context55 = context;
        this.initContext();
    }
}
