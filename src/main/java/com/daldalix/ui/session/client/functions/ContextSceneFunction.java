package com.daldalix.ui.session.client.functions;

import android.content.Context;

/**
 * SceneFunction bound to the given context, with its two tab models.
 */
public final class ContextSceneFunction extends SceneFunction {

    private ContextSceneFunction(Context context) {
        this.context = context;
        this.functionsViewModel = FunctionSettingsWithContext.create(context);
        this.contentViewModel = ContextBoundSceneDetailsInfoViewModel.create(context);
    }

    public static ContextSceneFunction create(Context context) {
        return new ContextSceneFunction(context);
    }
}
