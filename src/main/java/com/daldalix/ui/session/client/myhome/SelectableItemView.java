/*
 * Room row model whose click opens the room's details in the session, except while isActiveState()
 * is true, when the click does nothing.
 */
package com.daldalix.ui.session.client.myhome;

import android.view.View;

import com.daldalix.ui.base.RoomDevicesBase;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class SelectableItemView extends RoomDevicesBase<SessionView>
{
    @Override
    public void onClick(View v)
    {
        if(isActiveState())
        {
            return;
        }

        getSession().showDetails(getTarget().getUri(), false);
    }
}
