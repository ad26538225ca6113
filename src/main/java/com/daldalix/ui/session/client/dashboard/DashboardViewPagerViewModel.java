/*
 * Pager-level view model that decides the pager menu's visibility from the busy flag and the
 * selected tab. After each refresh, it re-announces the hint visibility whenever the device
 * manager's automatic flag emits.
 */
package com.daldalix.ui.session.client.dashboard;

import com.daldalix.resources.BR;
import androidx.databinding.Bindable;

import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.BusyAwareFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class DashboardViewPagerViewModel extends BusyAwareFragment<SessionView, DashboardViewPagerViewModel> {

    private volatile boolean refreshing = false;

    @Bindable
    @Override
    public int getMenuVisibility() {
        if (isBusy()) {
            return ViewBindings.toVisibility(false);
        }
        // Tab 1 shows the menu only to admins; tab 0 and any other index hide it.
        switch (getSelectedTab()) {
            case 1:
                return ViewBindings.toVisibility(getSession().getClient().isAdmin());
            case 0:
                return ViewBindings.toVisibility(false);
            default:
                return ViewBindings.toVisibility(false);
        }
    }

    @Bindable
    @Override
    public final int getMenuAlpha() {
        if (isBusy()) {
            return ViewBindings.toVisibility(false);
        }
        // Example: tab 0 gives the visible value, tab 1 the hidden one, and any other index
        // depends on admin status.
        switch (getSelectedTab()) {
            case 1:
                return ViewBindings.toVisibility(false);
            case 0:
                return ViewBindings.toVisibility(true);
            default:
                return ViewBindings.toVisibility(getSession().getClient().isAdmin());
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Every emission of the automatic flag, whatever its value, triggers a hint visibility
        // notification.
        getSession().getClient().getDeviceManager()
            .isAutomatic()
            .subscribe(v -> notifyPropertyChanged(BR.hintVisibility));
    }

}
