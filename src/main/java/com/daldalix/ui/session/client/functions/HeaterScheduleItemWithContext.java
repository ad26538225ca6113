/*
 * Builds a HeaterScheduleItemViewModel by hand through create(). It fills both the context and the
 * settings field from DefaultAppModel for the given context, and setContext rebinds both later.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class HeaterScheduleItemWithContext extends HeaterScheduleItemViewModel {
    private Context rootContext;

    private HeaterScheduleItemWithContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public void setContext(Context rootContext) {
        this.rootContext = rootContext;
        initContext();
    }

    public static HeaterScheduleItemWithContext create(Context rootContext) {
        return new HeaterScheduleItemWithContext(rootContext);
    }

    /**
     * Both fields are replaced together, so settings always belongs to the latest context.
     */
    private void initContext() {
        this.settings = DefaultAppModel.getInstance(rootContext);
        this.context = rootContext;
    }
}
