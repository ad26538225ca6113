/*
 * HeatingControlItem built directly from a Context by create; the Context is kept in viewContext
 * and copied into the inherited context field, and setContext replaces both the same way.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.Context;

public final class HeatingControlItemView extends HeatingControlItem
{
    private Context viewContext;

    private HeatingControlItemView(Context context)
    {
        this.viewContext = context;
        initialize();
    }

    private void initialize()
    {
        this.context = viewContext;
    }

    public static HeatingControlItemView create(Context context)
    {
        return new HeatingControlItemView(context);
    }

    public void setContext(Context context)
    {
        this.viewContext = context;
        initialize();
    }
}
