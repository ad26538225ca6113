/*
 * Keeps one lazily created ScanResultCallback bound to the application context: the first
 * getInstance call builds it, and later calls return the same object.
 */
package com.daldalix.ui.ble.actor;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContextScanResultCallback extends ScanResultCallback {
  private static ContextScanResultCallback instance;
  private Context appContext;

  private ContextScanResultCallback(Context context) {
    this.appContext = context;
  }

  public static ContextScanResultCallback getInstance(Context context) {
    if (instance == null) {
      // The view notifier is detached while the instance is built and restored afterwards.
      OnViewChangedNotifier lock = OnViewChangedNotifier.replaceNotifier(null);
      instance = new ContextScanResultCallback(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(lock);
    }
    return instance;
  }

  private void initialize() {
    context = appContext;
  }
}
