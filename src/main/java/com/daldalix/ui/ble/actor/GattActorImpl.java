/*
 * Builds the GattActor singleton on the first getInstance call, wiring in the application context
 * and the GattSessionImpl instance, and returns that same object afterwards.
 */
package com.daldalix.ui.ble.actor;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GattActorImpl extends GattActor {
  private static GattActorImpl instance;
  private Context appContext;

  private GattActorImpl(Context context) {
    this.appContext = context;
  }

  public static GattActorImpl getInstance(Context context) {
    if (instance == null) {
      OnViewChangedNotifier lock = OnViewChangedNotifier.replaceNotifier(null);
      instance = new GattActorImpl(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(lock);
    }
    return instance;
  }

  private void initialize() {
    // The session must be set here because the actor's send, connect and discovery paths all call
    // into it.
    gattSession = GattSessionImpl.getInstance(appContext);
    context = appContext;
  }
}
