/*
 * Builds an AlarmCameraFragment by plain construction for a given Android context, taking its app
 * model from DefaultAppModel for that context and filling the inherited context field; setContext
 * rebinds both.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ContextAlarmCameraFragment extends AlarmCameraFragment
{
    private Context boundContext;

    private ContextAlarmCameraFragment(Context context)
    {
        this.boundContext = context;
        applyContext();
    }

    public static ContextAlarmCameraFragment create(Context context)
    {
        return new ContextAlarmCameraFragment(context);
    }

    private void applyContext()
    {
        this.model = DefaultAppModel.getInstance(boundContext);
        context = boundContext;
    }

    public void setContext(Context context)
    {
        this.boundContext = context;
        applyContext();
    }

}
