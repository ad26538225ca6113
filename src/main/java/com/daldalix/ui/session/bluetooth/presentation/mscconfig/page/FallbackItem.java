/*
 * Placeholder row for setting types the adapter does not map. It is built through create with a
 * context, from which it takes its own connection monitor; setContext stores a new context and
 * builds a new monitor.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import android.content.Context;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;

public final class FallbackItem extends PlaceholderItemModel {
  private Context boundContext;

  private FallbackItem(Context boundContext) {
    this.boundContext = boundContext;
    bindContext();
  }

  public static FallbackItem create(Context context) {
    return new FallbackItem(context);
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
