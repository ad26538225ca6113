package com.daldalix.ui.session.client.usermessages;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.BusyAwareFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

/**
 * Shows the selection bar for user messages; the progress indicator is always hidden.
 */
@EBean
class UserMessageSelectionViewModel extends BusyAwareFragment<SessionView, UserMessageSelectionViewModel>
{

    /** No add menu: its entries act only on the dashboard's security tab, and it covered the add button. */
    @Override
    @Bindable
    public int getMenuVisibility()
    {
        return View.GONE;
    }

    @Bindable
    public int getProgressVisibility()
    {
        return ViewBindings.toVisibility(false);
    }

    // Visible only on tab 1 (the configurations) while the selection mode is on
    @Bindable
    public final int getVisibility()
    {
        final int state = getSelectedTab();

        // The state != 0 test is redundant with state == 1; any other tab hides the view
        // regardless of selection.
        return ViewBindings.toVisibility(state != 0 && state == 1 ? selected : false);
    }

    /**
     * The selection mode is the sort mode that the pager switches through setBusy; the flag is
     * cached and visibility re-notified on every change.
     */
    @Override
    public void setBusy(boolean selected_) {
        super.setBusy(selected_);
        selected = selected_;

        notifyPropertyChanged(BR.visibility);
    }

    private boolean selected = false;
}
