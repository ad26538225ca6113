/*
 * A DefaultTextEntryPageModel bound to a context. Both construction and setContext store the
 * context and fetch that context's connection monitor from ConnectionMonitorFactory, so calling
 * setContext rebinds both.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import android.content.Context;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;

public final class ContextDefaultTextEntryPageModel extends DefaultTextEntryPageModel {

  private Context boundContext;

  private ContextDefaultTextEntryPageModel(Context context) {
    boundContext = context;
    initPage();
  }

  public static ContextDefaultTextEntryPageModel create(Context context) {
    return new ContextDefaultTextEntryPageModel(context);
  }

  private void initPage() {
    this.dataSource = ConnectionMonitorFactory.getInstance(boundContext);
    this.context = boundContext;
  }

  public void setContext(Context context) {
    boundContext = context;
    initPage();
  }
}
