/*
 * Builds an ActorContainerViewModel by hand through create(). It fills both the context and the
 * settings field from DefaultAppModel for the given context, and setContext rebinds both later.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ActorContainerWithContext extends ActorContainerViewModel {
    private Context rootContext;

    private ActorContainerWithContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public void setContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public static ActorContainerWithContext create(Context rootContext) {
        return new ActorContainerWithContext(rootContext);
    }

    /**
     * Both fields are replaced together, so settings always belongs to the latest context.
     */
    private void initContext() {
        this.settings = DefaultAppModel.getInstance(rootContext);
        this.context = rootContext;
    }
}
