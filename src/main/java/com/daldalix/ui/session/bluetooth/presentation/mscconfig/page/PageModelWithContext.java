/*
 * An MscConfigPage2 tied to a context. Creating it, or calling setContext later, stores the
 * context and takes the matching connection monitor from ConnectionMonitorFactory.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import android.content.Context;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;

public final class PageModelWithContext extends MscConfigPage2 {

  private Context boundContext;

  private PageModelWithContext(Context context) {
    boundContext = context;
    initPage();
  }

  public static PageModelWithContext create(Context context) {
    return new PageModelWithContext(context);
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
