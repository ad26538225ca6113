/*
 * Toggle row built through create with a context, from which it takes its own connection monitor
 * instead of an injected one; setContext stores a new context and builds a new monitor.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import android.content.Context;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;

public final class ToggleItem extends ToggleItemModel {
  private Context boundContext;

  private ToggleItem(Context boundContext) {
    this.boundContext = boundContext;
    bindContext();
  }

  public static ToggleItem create(Context context) {
    return new ToggleItem(context);
  }

  private void bindContext() {
    this.dataSource = ConnectionMonitorFactory.create(this.boundContext);
    this.context = this.boundContext;
  }

  public void setContext(Context newContext) {
    this.boundContext = newContext;
    bindContext();
  }

}
