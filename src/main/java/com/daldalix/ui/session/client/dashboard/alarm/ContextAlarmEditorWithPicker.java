package com.daldalix.ui.session.client.dashboard.alarm;

import android.content.Context;

/**
 * Subclass of {@link AlarmEditor} bound to a {@link Context}.
 */
public final class ContextAlarmEditorWithPicker extends com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor {
    /**
     * Context handed to the constructor or to setContext; initContext copies it into the inherited
     * context field.
     */
    private Context pickerContext;

    private ContextAlarmEditorWithPicker(Context context) {
        this.pickerContext = context;
        initContext();
    }

    public static ContextAlarmEditorWithPicker create(Context context) {
        return new ContextAlarmEditorWithPicker(context);
    }

    private void initContext() {
        com.daldalix.ui.session.client.dashboard.alarm.ContextAlarmEditorWithPicker thisAlarmEditorWithPicker = this;
        thisAlarmEditorWithPicker.context = pickerContext;
    }

    @java.lang.Override
    void onUsersPicked(java.util.Collection<com.daldalix.model.user.UserAccount> users) {
        // Defers the superclass call through UiThreadExecutor.runTask with an empty id and a zero delay instead
        // of running it directly.
        org.androidannotations.api.UiThreadExecutor.runTask("", new java.lang.Runnable() {

            @java.lang.Override
            public void run() {
                com.daldalix.ui.session.client.dashboard.alarm.ContextAlarmEditorWithPicker.super.onUsersPicked(users);
            }

        }, 0);
    }

    /**
     * Replaces the picker context and copies it into the inherited context field at once.
     */
    public void setContext(Context pickerContext) {
        this.pickerContext = pickerContext;
        initContext();
    }
}
