/*
 * Exposes a timer's pinned state as a bindable checkbox flag in a timer group. When bound to a
 * timer, it subscribes to the timer's pinned stream to keep the flag current, and ties that
 * subscription's lifetime to the item. Writes from the view go the other way: they pin or unpin
 * the owner's timer.
 */
package com.daldalix.ui.session.client.functions;

import androidx.databinding.Bindable;

import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.resources.BR;
import com.daldalix.ui.base.GroupItemViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class ActivationItem extends GroupItemViewModel<ReactiveTimer, SessionView, TimerItem> {

    private boolean active = false;

    /**
     * A boxed Boolean argument selects this overload over the primitive one. Stream updates
     * therefore only refresh the BR.active binding and never call pin or unpin again.
     */
    private void setActive(Boolean active) {
        this.active = active;
        this.notifyPropertyChanged(BR.active);
    }

    @Override
    protected void initGroup(ReactiveTimer value) {
        // The subscription is handed to onDisposeCascade, so it is released when this item is
        // disposed.
        super.initGroup(value);
        onDisposeCascade(
                value.isPinned().subscribe(activeState -> setActive(activeState))
        );
    }

    @Bindable
    public boolean isActive() {
        return active;
    }

    /**
     * Sets the timer's active state to the state of this particular checkbox instead of switching the current state.
     */
    @Bindable
    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            getOwner().getTarget().pin();
        } else {
            getOwner().getTarget().unpin();
        }
    }

}
