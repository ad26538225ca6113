/*
 * RoomListEmptyState built directly from a Context by create; the Context is kept in viewContext
 * and copied into the inherited context field, and setContext replaces both the same way.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.Context;

public final class RoomListEmptyView extends RoomListEmptyState
{
    private Context viewContext;

    private RoomListEmptyView(Context context)
    {
        this.viewContext = context;
        initialize();
    }

    private void initialize()
    {
        this.context = this.viewContext;
    }

    public static RoomListEmptyView create(Context context)
    {
        return new RoomListEmptyView(context);
    }

    public void setContext(Context context)
    {
        this.viewContext = context;
        initialize();
    }
}
