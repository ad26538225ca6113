/*
 * DeviceDetailViewModel created through create with a Context, which the constructor and
 * setContext copy into the inherited context field via initContext.
 */
package com.daldalix.ui.session.client;

public final class ContextBoundDeviceDetailVm extends DeviceDetailViewModel {
  private android.content.Context boundContext;

  private ContextBoundDeviceDetailVm(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundDeviceDetailVm create(android.content.Context context) {
    return new ContextBoundDeviceDetailVm(context);
  }

  private void initContext() {
    this.context = boundContext;
  }

  /**
   * Can be called again to rebind to another context.
   */
  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
