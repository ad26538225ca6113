/*
 * DeviceItem built directly from a Context by create. initialize fills the inherited repository
 * with the DefaultAppModel for that Context and the inherited context field with the Context
 * itself. setContext repeats both, so the two stay on one Context.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class DeviceItemView extends DeviceItem
{
    private Context viewContext;

    private DeviceItemView(Context context)
    {
        this.viewContext = context;
        initialize();
    }

    private void initialize()
    {
        this.repository = DefaultAppModel.getInstance(this.viewContext);
        this.context = this.viewContext;
    }

    public void setContext(Context context)
    {
        this.viewContext = context;
        initialize();
    }

    public static DeviceItemView create(Context context)
    {
        return new DeviceItemView(context);
    }
}
