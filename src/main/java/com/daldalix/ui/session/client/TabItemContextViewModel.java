/*
 * Wraps the tab item view model around an Android Context. The private constructor and setContext
 * store it and copy it into the inherited context field through bindContext; create builds
 * instances.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class TabItemContextViewModel extends TabItemViewModel {

    private Context boundContext;

    private TabItemContextViewModel(Context boundContext) {
        this.boundContext = boundContext;
        bindContext();
    }

    public static TabItemContextViewModel create(Context context) {
        return new TabItemContextViewModel(context);
    }

    private void bindContext() {
        context = boundContext;
    }

    public void setContext(Context boundContext) {
        this.boundContext = boundContext;
        bindContext();
    }
}
