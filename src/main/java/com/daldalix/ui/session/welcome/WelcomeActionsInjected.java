/*
 * Creates WelcomeActions instances bound to a Context, as ProfilePickerFragment_ does through
 * create; the context is copied into the inherited context field at construction and again by
 * setContext.
 */
package com.daldalix.ui.session.welcome;

import android.content.Context;

public final class WelcomeActionsInjected extends WelcomeActions {
    private Context beanContext;

    private WelcomeActionsInjected(Context context) {
        this.beanContext = context;
        this.bindContext();
    }

    public static WelcomeActionsInjected create(Context context) {
        return new WelcomeActionsInjected(context);
    }

    private void bindContext() {
        this.context = this.beanContext;
    }

    public void setContext(Context context) {
        this.beanContext = context;
        this.bindContext();
    }
}
