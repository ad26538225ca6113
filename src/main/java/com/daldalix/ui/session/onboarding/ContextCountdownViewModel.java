/*
 * Builds a CountdownViewModel from a Context rather than by injection. It sets the model and
 * context fields and calls resetState itself, and repeats all three on updateContext.
 * onAccessPointsFound is posted to the UI thread with no delay before the superclass handles the
 * list.
 */
package com.daldalix.ui.session.onboarding;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

import app.discovery.model.AccessPointInfo;

import org.androidannotations.api.UiThreadExecutor;

import java.util.Collection;

public final class ContextCountdownViewModel extends CountdownViewModel {
	private Context rootContext;
	
	private ContextCountdownViewModel(Context context) {
		this.rootContext = context;
		initDependencies();
	}
	
	public static ContextCountdownViewModel create(Context context) {
		return new ContextCountdownViewModel(context);
	}
	
	private void initDependencies() {
		model = DefaultAppModel.getInstance(rootContext);
		context = rootContext;
		resetState();
	}
	
	public void updateContext(Context context) {
		this.rootContext = context;
		initDependencies();
	}

	@Override
	void onAccessPointsFound(final Collection<AccessPointInfo> accessPoints) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				ContextCountdownViewModel.super.onAccessPointsFound(accessPoints);
			}
			
		}, 0);
	}

}
