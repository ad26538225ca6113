/*
 * Backs one access-point entry in the drawer. The entry counts as current when its target URI
 * equals the session's current URI, which picks white or steel grey text, and a click navigates
 * back, then switches to the target.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.ui.base.DeviceStatusViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class TabItemViewModel extends DeviceStatusViewModel<SessionView> {

    private boolean isActive() {
        return getTarget().getUri().equals(getSession().getCurrentUri());
    }

    @Bindable
    public int getTextColor() {
        return getColorOrZero(isActive() ? R.color.white : R.color.steel_grey);
    }

    /** The tint of the access point's icon in the drawer. */
    @Bindable
    public int getItemSubtitle() {
        return getIconColor();
    }

    /**
     * The base class's active hook is ignored; highlighting comes from the URI comparison instead.
     */
    @Override
    protected void onActiveChanged(boolean active) {
        // ignore
    }

    public void onClick(View ignored) {
        getSession().getScreenContext().getNavigator().navigateBack();
        // Switches only when this entry is not already current, so tapping the current entry just
        // navigates back.
        if (!isActive()) {
            getSession().switchToAccessPoint(getTarget().getUri());
        }
    }

}
