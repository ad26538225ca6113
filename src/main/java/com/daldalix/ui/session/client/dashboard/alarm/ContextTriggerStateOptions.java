/*
 * Builds TriggerStateOptions for an explicit Android context, copying it into the inherited
 * context field at construction and again on each setContext call.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import android.content.Context;

public final class ContextTriggerStateOptions extends TriggerStateOptions
{
    private Context boundContext;

    private ContextTriggerStateOptions(Context context)
    {
        this.boundContext = context;
        applyContext();
    }

    public static ContextTriggerStateOptions create(Context context)
    {
        return new ContextTriggerStateOptions(context);
    }

    private void applyContext()
    {
        context = boundContext;
    }

    public void setContext(Context context)
    {
        this.boundContext = context;
        applyContext();
    }

}
