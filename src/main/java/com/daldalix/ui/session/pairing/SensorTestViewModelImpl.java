package com.daldalix.ui.session.pairing;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

/**
 * Concrete SensorTestViewModel built through newInstance. Binding a Context, at construction or
 * through setContext, sets context and also sets repository to DefaultAppModel.getInstance for
 * that Context. refresh later hands that repository to DeviceHelper.startPairing.
 */
public final class SensorTestViewModelImpl<S extends PairingView> extends SensorTestViewModel<S> {
  private Context boundContext;

  private SensorTestViewModelImpl(Context context) {
    this.boundContext = context;
    bindContext();
  }

  public static <S extends PairingView> SensorTestViewModelImpl<S> newInstance(Context context) {
    return new SensorTestViewModelImpl<S>(context);
  }

  private void bindContext() {
    this.repository = DefaultAppModel.getInstance(boundContext);
    this.context = boundContext;
  }

  public void setContext(Context context) {
    this.boundContext = context;
    bindContext();
  }
}
