/*
 * View model subclass created from a Context, which it assigns to the inherited field at
 * construction and again in setContext; no data store is set here, so setDeviceRepository is still
 * needed before setDiscoveredDevice.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;

public final class DiscoveredDeviceViewModelWithContext extends DiscoveredDeviceViewModel {
	private Context boundContext = null;

	private DiscoveredDeviceViewModelWithContext(Context context) {
		this.boundContext = context;
		initContext();
	}

	public static DiscoveredDeviceViewModelWithContext createWithContext(Context context) {
		return new DiscoveredDeviceViewModelWithContext(context);
	}

	private void initContext() {
		this.context = boundContext;
	}

	public void setContext(Context context) {
		this.boundContext = context;
		initContext();
	}
}
