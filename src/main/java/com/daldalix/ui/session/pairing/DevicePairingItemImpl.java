package com.daldalix.ui.session.pairing;

import android.content.Context;

/**
 * Concrete DevicePairingItem built through newInstance, as DevicePairingItem.create does. The
 * given Context is stored and copied into the inherited context field, which the scaled preview
 * uses for resources; setContext rebinds it.
 */
public final class DevicePairingItemImpl extends DevicePairingItem {
  private Context boundContext;

  private DevicePairingItemImpl(Context context) {
    this.boundContext = context;
    bindContext();
  }

  public static DevicePairingItemImpl newInstance(Context context) {
    return new DevicePairingItemImpl(context);
  }

  private void bindContext() {
    this.context = boundContext;
  }

  public void setContext(Context context) {
    this.boundContext = context;
    bindContext();
  }
}
