/*
 * Controller subclass created from a Context: it sets the inherited repository from
 * DefaultAppModel.getInstance and assigns the context, at construction and again in setContext.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class SendPairingControllerWithContext extends SendPairingController {
	private Context boundContext = null;

	private SendPairingControllerWithContext(Context context) {
		this.boundContext = context;
		initDependencies();
	}

	public static SendPairingControllerWithContext createWithContext(Context context) {
		return new SendPairingControllerWithContext(context);
	}

	private void initDependencies() {
		this.repository = DefaultAppModel.getInstance(this.boundContext);
		this.context = boundContext;
	}

	public void setContext(Context context) {
		this.boundContext = context;
		initDependencies();
	}
}
