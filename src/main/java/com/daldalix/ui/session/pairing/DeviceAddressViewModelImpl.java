/*
 * Concrete DeviceAddressViewModel built through newInstance. It stores the given Context and
 * copies it into the inherited context field; setContext repeats that binding so a later Context
 * replaces the first.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;

public final class DeviceAddressViewModelImpl extends DeviceAddressViewModel {
  private Context boundContext;

  private DeviceAddressViewModelImpl(Context context) {
    this.boundContext = context;
    bindContext();
  }

  public static DeviceAddressViewModelImpl newInstance(Context context) {
    return new DeviceAddressViewModelImpl(context);
  }

  private void bindContext() {
    this.context = boundContext;
  }

  public void setContext(Context context) {
    this.boundContext = context;
    bindContext();
  }
}
