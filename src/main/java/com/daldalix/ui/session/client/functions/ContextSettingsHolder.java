/*
 * Ties a SensorConditionViewModel to an Android Context: construction and setContext both store
 * the context, then fill the inherited model and context fields from it.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ContextSettingsHolder extends SensorConditionViewModel {
	private Context boundContext;

	private ContextSettingsHolder(Context context) {
		boundContext = context;
		initContext();
	}

	public static ContextSettingsHolder create(Context context) {
		return new ContextSettingsHolder(context);
	}

	private void initContext() {
		// The model is looked up again for each new context, so setContext also swaps the model,
		// not just the context.
		model = DefaultAppModel.getInstance(boundContext);
		this.context = boundContext;
	}

	public void setContext(Context context) {
		boundContext = context;
		initContext();
	}
}
