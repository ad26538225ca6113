package com.daldalix.ui.session.client.dashboard.alarm;

import android.content.Context;

/**
 * Subclass of {@link TimeConditionEditor} bound to a {@link Context}.
 */
public final class ContextAlarmEditor extends com.daldalix.ui.session.client.dashboard.alarm.TimeConditionEditor {
    /**
     * Context handed to the constructor or to setContext; initContext copies it into the inherited
     * context field.
     */
    private Context boundContext;

    private ContextAlarmEditor(Context context) {
        this.boundContext = context;
        initContext();
    }

    public static ContextAlarmEditor create(Context context) {
        return new ContextAlarmEditor(context);
    }

    private void initContext() {
        com.daldalix.ui.session.client.dashboard.alarm.ContextAlarmEditor thisAlarmEditor = this;
        thisAlarmEditor.context = boundContext;
    }

    @java.lang.Override
    void onUsersPicked(java.util.Collection<com.daldalix.model.user.UserAccount> users) {
        // Defers the superclass call through UiThreadExecutor.runTask with an empty id and a zero delay instead
        // of running it directly.
        org.androidannotations.api.UiThreadExecutor.runTask("", new java.lang.Runnable() {

            @java.lang.Override
            public void run() {
                com.daldalix.ui.session.client.dashboard.alarm.ContextAlarmEditor.super.onUsersPicked(users);
            }

        }, 0);
    }

    /**
     * Replaces the bound context and copies it into the inherited context field at once.
     */
    public void setContext(Context context) {
        this.boundContext = context;
        initContext();
    }
}
