/*
 * Context-bound page model built through create. It takes a connection monitor from
 * ConnectionMonitorFactory and a repository from AppDeviceRepository.getInstance, stores the
 * context and calls observeConnectionLoss. setContext repeats all of this, so each call runs
 * observeConnectionLoss once more.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import android.content.Context;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;
import com.daldalix.ui.mscconfig.data.AppDeviceRepository;

public final class MscConfigPage extends MscConfigPageModel {
  private Context boundContext;

  private MscConfigPage(Context boundContext) {
    this.boundContext = boundContext;
    initialize();
  }

  public static MscConfigPage create(Context context) {
    return new MscConfigPage(context);
  }

  private void initialize() {
    this.connectionMonitor = ConnectionMonitorFactory.create(this.boundContext);
    this.presenter = AppDeviceRepository.getInstance(this.boundContext);
    this.context = this.boundContext;
    this.observeConnectionLoss();
  }

  public void setContext(Context newContext) {
    this.boundContext = newContext;
    initialize();
  }

}
