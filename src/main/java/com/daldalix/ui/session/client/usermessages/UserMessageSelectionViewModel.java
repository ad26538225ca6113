package com.daldalix.ui.session.client.usermessages;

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

    @Override
    @Bindable
    public int getProgressVisibility()
    {
        return ViewBindings.toVisibility(false);
    }

    // Visible only in busy state 1 while the selection mode is on
    @Override
    @Bindable
    public final int getVisibility()
    {
        final int state = getBusyState();

        // The state != 0 test is redundant with state == 1; any other busy state hides the view
        // regardless of selection.
        return ViewBindings.toVisibility(state != 0 && state == 1 ? selected : false);
    }

    @Override
    public void refresh() {
        super.refresh();

        // Caches the selection mode flag and re-notifies visibility on every change.
        onDisposeCascade(
            getSession().getSessionState().getSelectionStore().observeSelectionMode().H5(
                selected_ -> {
                    selected = selected_;

                    notifyPropertyChanged(BR.visibility);
                }
            )
        );
    }

    private boolean selected = false;
}
