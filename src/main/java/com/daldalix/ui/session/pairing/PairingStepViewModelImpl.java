package com.daldalix.ui.session.pairing;

import android.content.Context;

/**
 * Concrete PairingStepViewModel built through newInstance. The given Context is stored and copied
 * into the inherited context field; setContext repeats the binding for a new Context.
 */
public final class PairingStepViewModelImpl extends PairingStepViewModel {
  private Context boundContext;

  private PairingStepViewModelImpl(Context context) {
    this.boundContext = context;
    bindContext();
  }

  public static PairingStepViewModelImpl newInstance(Context context) {
    return new PairingStepViewModelImpl(context);
  }

  private void bindContext() {
    this.context = boundContext;
  }

  public void setContext(Context context) {
    this.boundContext = context;
    bindContext();
  }
}
