/*
 * Subclass of ConnectSessionViewModel that gets its dependencies from an Android Context and runs
 * startClientSession on a background executor. Creation or setContext calls initialize, which sets
 * the inherited sessionComponent and context from the stored Context.
 */
package com.daldalix.ui.session.connect;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.BackgroundExecutor;

public final class BackgroundConnectSessionViewModel extends ConnectSessionViewModel {
	private Context beanContext;

	private BackgroundConnectSessionViewModel(Context context) {
		beanContext = context;
		initialize();
	}

	public static BackgroundConnectSessionViewModel create(Context context) {
		return new BackgroundConnectSessionViewModel(context);
	}

	/**
	 * Called again by setContext, so both inherited fields always follow the latest Context.
	 */
	private void initialize() {
		sessionComponent = DefaultAppModel.getInstance(beanContext);
		context = beanContext;
	}

	@Override
	void startClientSession() {
		// Runs the parent's connection logic off the calling thread; any throwable is passed to
		// the default uncaught exception handler with the worker thread.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					BackgroundConnectSessionViewModel.super.startClientSession();
				} catch (Throwable throwable) {
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), throwable);
				}
			}
		});
	}

	public void setContext(Context context) {
		beanContext = context;
		initialize();
	}
}
