/*
 * Builds the presenter by hand for a given context. It takes the connection monitor and device
 * repository from their factories for that context and stores it as the presenter's context.
 * setContext rebinds all three to a new context.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicelist;

import android.content.Context;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;
import com.daldalix.ui.mscconfig.data.AppDeviceRepository;

public final class BtDeviceListPresenterImpl extends BtDeviceListPresenter {
  private Context boundContext;

  private BtDeviceListPresenterImpl(Context context)
  {
    this.boundContext = context;
    initDependencies();
  }

  public static BtDeviceListPresenterImpl create(Context context)
  {
    return new BtDeviceListPresenterImpl(context);
  }

  private void initDependencies() {
    this.generalViewModel = ConnectionMonitorFactory.getInstance(boundContext);
    this.connectionViewModel = AppDeviceRepository.getInstance(boundContext);
    this.context = boundContext;
  }

  public void setContext(Context boundContext) {
    this.boundContext = boundContext;
    initDependencies();
  }
}
