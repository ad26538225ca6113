/*
 * Creates PairingStatusViewModel instances bound to a Context: create builds one and copies the
 * given context into the inherited context field, and setContext replaces it the same way.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;

public final class PairingStatusViewModelInjected extends PairingStatusViewModel {
  private Context beanContext;

  private PairingStatusViewModelInjected(Context context) {
    this.beanContext = context;
    this.bindContext();
  }

  public static PairingStatusViewModelInjected create(Context context) {
    return new PairingStatusViewModelInjected(context);
  }

  private void bindContext() {
    this.context = this.beanContext;
  }

  public void setContext(Context context) {
    this.beanContext = context;
    this.bindContext();
  }
}
