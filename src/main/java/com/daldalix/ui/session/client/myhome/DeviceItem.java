/*
 * Row view model for one device in the devices overview, built on DeviceViewModel for a
 * SessionView. Its bindable getters read the device's display strategy, onToggleClick selects
 * through that strategy, and onClick opens the target device's details in the session.
 */
package com.daldalix.ui.session.client.myhome;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.resources.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.DeviceViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class DeviceItem extends DeviceViewModel<SessionView>
{
    @Bindable
    public int getStatusVisibility()
    {
        // Visible exactly when the display strategy has status text; a null text hides the status
        // view.
        return ViewBindings.toVisibility(getDisplayStrategy().getStatusText() != null);
    }

    public void onToggleClick(View v)
    {
        getDisplayStrategy().select();
    }

    @Bindable
    public Drawable getDeviceIcon()
    {
        return getDisplayStrategy().getIcon();
    }

    /** The device's rooms, as the device row shows them. */
    @Bindable
    public String getIconColor()
    {
        return getItemSubtitle();
    }

    @Override
    public String getSubtitle()
    {
        String subtitle = super.getSubtitle();
        // Prefixes the base subtitle with the localized status label and ": ", so a base subtitle
        // of "On" is shown after the label and the colon.
        return context.getString(R.string.device_label_status) + ": " + subtitle;
    }

    public void onClick(View v)
    {
        getSession().showDetails(getTarget().getUri(), false);
    }
}
