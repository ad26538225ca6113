/*
 * Room row model built directly from a Context by create. initialize sets the inherited appModel
 * to the DefaultAppModel for that Context and the inherited context to the Context, and setContext
 * redoes both so they stay on the same Context.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class RoomItemView extends SelectableItemView
{
    private Context viewContext;

    private RoomItemView(Context context)
    {
        viewContext = context;
        initialize();
    }

    private void initialize()
    {
        this.appModel = DefaultAppModel.getInstance(viewContext);
        this.context = viewContext;
    }

    public void setContext(Context context)
    {
        this.viewContext = context;
        initialize();
    }

    public static RoomItemView create(Context context)
    {
        return new RoomItemView(context);
    }
}
