/*
 * A TextEntryPageModel created from a context. The constructor and setContext both set context and
 * dataSource from it, the latter via ConnectionMonitorFactory, so a later setContext replaces
 * both.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import android.content.Context;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;

public final class ContextTextEntryPageModel extends TextEntryPageModel {

  private Context boundContext;

  private ContextTextEntryPageModel(Context context) {
    boundContext = context;
    initPage();
  }

  public static ContextTextEntryPageModel create(Context context) {
    return new ContextTextEntryPageModel(context);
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
