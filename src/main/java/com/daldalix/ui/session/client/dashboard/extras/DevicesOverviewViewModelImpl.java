/*
 * View model variant that holds a caller-supplied Context and copies it into the inherited context
 * field at construction and on each updateContext call.
 */
package com.daldalix.ui.session.client.dashboard.extras;

import android.content.Context;

public final class DevicesOverviewViewModelImpl extends DevicesOverviewViewModel {
	private Context appContext;

	private DevicesOverviewViewModelImpl(Context context) {
		super();
		appContext = context;
		syncContext();
	}

	public static DevicesOverviewViewModelImpl create(Context context) {
		return new DevicesOverviewViewModelImpl(context);
	}


	private void syncContext() {
		this.context = appContext;
	}

	public void updateContext(Context context) {
		appContext = context;
		syncContext();
	}

}
