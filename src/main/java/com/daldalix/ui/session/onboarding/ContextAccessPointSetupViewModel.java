/*
 * Builds an AccessPointSetupViewModel by hand from a Context rather than by injection. It fills
 * the model and context fields itself and fills them again when updateContext is called. It
 * replaces the threading annotations: connect() is run on the BackgroundExecutor, and
 * onConnectionStateChanged() is posted to the UI thread, each by calling the superclass body.
 */
package com.daldalix.ui.session.onboarding;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.client.api.BscClient;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class ContextAccessPointSetupViewModel extends AccessPointSetupViewModel {
	private Context rootContext;
	
	private ContextAccessPointSetupViewModel(Context context) {
		this.rootContext = context;
		initDependencies();
	}
	
	public static ContextAccessPointSetupViewModel create(Context context) {
		return new ContextAccessPointSetupViewModel(context);
	}
	
	private void initDependencies() {
		model = DefaultAppModel.getInstance(rootContext);
		context = rootContext;
	}

	@Override
	void connect() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					ContextAccessPointSetupViewModel.super.connect();
				} catch(Throwable e) {
					// Anything the superclass body throws, Errors included, is passed to the
					// default uncaught exception handler with the current thread.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
							Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	void onConnectionStateChanged(final BscClient.ClientState state) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				ContextAccessPointSetupViewModel.super.onConnectionStateChanged(state);
			}
			
		}, 0);
	}

	public void updateContext(Context context) {
		this.rootContext = context;
		initDependencies();
	}
}
