/*
 * View model subclass built from a Context: it assigns the context to the inherited field and
 * registers itself for view-change notices, and each view change re-enables name editing.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceNameViewModelWithContext<S extends PairingView>
		extends DeviceNameViewModel<S>
		implements OnViewChangedListener {
	private Context boundContext = null;

	private DeviceNameViewModelWithContext(Context context) {
		this.boundContext = context;
		// The context must be set before binding, because OnViewChangedNotifier.registerOnViewChangedListener may touch the view model.
		initDataBinding();
	}

	public static <S extends PairingView> DeviceNameViewModelWithContext<S>
	createWithContext(Context context) {
		return new DeviceNameViewModelWithContext<>(context);
	}

	private void initDataBinding() {
		this.context = boundContext;
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	/**
	 * Replaces the context and registers the listener again.
	 */
	public void setContext(Context context) {
		this.boundContext = context;
		initDataBinding();
	}

	@Override
	public void onViewChanged(HasViews binder) {
		enableNameEditing();
	}

}
