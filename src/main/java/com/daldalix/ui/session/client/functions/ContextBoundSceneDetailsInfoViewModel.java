/*
 * Lets a SceneDetailsInfoViewModel receive its Context. The factory and setContext both write
 * pendingContext and then call applyContext, which copies it into the inherited context field, so
 * the last call wins.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class ContextBoundSceneDetailsInfoViewModel extends
                                          SceneDetailsInfoViewModel
{
    private Context pendingContext;
    private void applyContext() {
        context = pendingContext;
    }

    private ContextBoundSceneDetailsInfoViewModel(final Context aContext) {
        pendingContext = aContext;
        applyContext();
    }

    public static ContextBoundSceneDetailsInfoViewModel create(final Context aContext) {
        return new ContextBoundSceneDetailsInfoViewModel(aContext);
    }

    public void setContext(Context c) {
        this.pendingContext = c;
        applyContext();
    }
}
