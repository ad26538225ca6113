package com.daldalix.ui.session.pairing;

import android.content.Context;

/**
 * Concrete PairingSuccessView built through newInstance. The Context passed in, at construction or
 * later through setContext, is stored and assigned to appContext, which showSuccessText and
 * showHint read strings from.
 */
public final class PairingSuccessViewImpl<S extends PairingView> extends PairingSuccessView<S> {
  private Context boundContext;

  private PairingSuccessViewImpl(Context context) {
    this.boundContext = context;
    bindContext();
  }

  public static <S extends PairingView> PairingSuccessViewImpl<S> newInstance(Context context) {
    return new PairingSuccessViewImpl<S>(context);
  }

  private void bindContext() {
    this.appContext = this.appContext = boundContext;
  }

  public void setContext(Context context) {
    this.boundContext = context;
    bindContext();
  }
}
