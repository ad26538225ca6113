/*
 * Creates the single DbManager on first request, keeping the application context so the database
 * does not hold on to an activity. Later getInstance calls return that same object and ignore
 * their argument.
 */
package com.daldalix.model.clientsdk.db;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppDbManager extends DbManager {

	private static AppDbManager instance = null;

	private Context context2;

	private AppDbManager(Context context) {
		context2 = context;
	}

	public static AppDbManager getInstance(Context context) {
		if (instance == null) {
			AppDbManager appDbManager;
			OnViewChangedNotifier lock = OnViewChangedNotifier.replaceNotifier(null);
			appDbManager = instance = new AppDbManager(context.getApplicationContext());
			appDbManager.init();
			OnViewChangedNotifier.replaceNotifier(lock);
		}
		return instance;
	}

	private void init() {
		// initDaos reads this inherited field, so it has to be set first.
		context = context2;
		initDaos();
	}
	
}
