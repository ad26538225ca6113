/*
 * Contract for an observable, bindable screen that tracks a busy state and a pending action.
 */
package com.daldalix.ui.base;

import androidx.databinding.Observable;

import com.daldalix.ui.screen.BindableView;

public interface SwitchableScreen extends BindableView, Observable {
    void setPendingAction(Runnable pendingAction);

    void setBusy(boolean currentBusyState);

    boolean isBusy();
}
