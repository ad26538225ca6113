package com.daldalix.ui.ble.actor;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Single shared instance holding the application context, so no activity context is retained.
 */
public final class AndroidBleScanner extends BleScanner {
  private static AndroidBleScanner instance;
  private Context appContext;

  private AndroidBleScanner(Context context) {
    this.appContext = context;
  }

  public static AndroidBleScanner getInstance(Context context) {
    // The instance is checked for null outside the OnViewChangedNotifier calls, so concurrent first calls may create
    // two instances.
    if (instance == null) {
      OnViewChangedNotifier lock = OnViewChangedNotifier.replaceNotifier(null);
      instance = new AndroidBleScanner(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(lock);
    }
    return instance;
  }

  private void initialize() {
    context = appContext;
    init();
  }
}
