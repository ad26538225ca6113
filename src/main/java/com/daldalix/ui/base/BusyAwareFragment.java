/*
 * Keeps a busy flag for a composite view model and exposes it to data binding as several
 * visibility properties. setBusy acts only on a real change. Leaving the busy state runs the
 * pending action, and every change notifies the busy-derived properties so bound views re-read
 * them. The pending action also runs whenever a view is bound.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.screen.BindableScreen;

/*
	A Busy Indicator State Wrapper.
 */
public class BusyAwareFragment<S extends BaseScreen, VPVM extends BaseViewModel<S> & FloatingMenuHost>
														extends CompositeViewModel<S, VPVM>
														implements SwitchableScreen, BindableScreen {
	private volatile boolean busy = false;
	private volatile Runnable busyAction;

	@Override
	public void bindView(View view) {
        if (busyAction != null) {
            busyAction.run();
        }
	}

	@Override
	public void setPendingAction(Runnable pendingAction) {
        busyAction = pendingAction;
    }

	@Override
	public void setBusy(boolean busyState) {

        // Repeated calls with the same state do nothing, so the pending action runs once per
        // busy-to-idle transition rather than on every call.
        if (busy != busyState) {
			busy = busyState;
			if (!busy && busyAction != null) {
				busyAction.run();
			}
				notifyPropertyChanged(BR.busyIndicatorVisibility);
				notifyPropertyChanged(BR.busy);
				notifyPropertyChanged(BR.layoutId);
				notifyPropertyChanged(BR.visibility);
		}
	}

	@Override
	@Bindable
	public int getLayoutId() {
		return ViewBindings.toVisibility(busy);
	}

	@Override
	public boolean isBusy() {
		return busy;
	}

	/** The save bar shows while the items are being sorted (busy). */
	@Override
	@Bindable
	public int getVisibility() {
		return getLayoutId();
	}

	@Override
	@Bindable
	public int getFabVisibility() {
		return getMenuAlpha();
	}

	@Override
	@Bindable
	public int getFamVisibility() {
		return getMenuVisibility();
	}

	/** Saving ends the sorting. */
	@Override
	public void onSaveChangesClicked(View view) {
		setBusy(false);
	}
}
