/*
 * DeviceDetailFragment built from an Android Context: initContext fills the repository from
 * DefaultAppModel, creates context-bound child view models, then stores the context.
 */
package com.daldalix.ui.session.client;

import com.daldalix.model.DefaultAppModel;

public final class ContextBoundDeviceDetail extends DeviceDetailFragment {
  private android.content.Context boundContext;

  private ContextBoundDeviceDetail(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundDeviceDetail create(android.content.Context context) {
    return new ContextBoundDeviceDetail(context);
  }

  private void initContext() {
    this.repository = DefaultAppModel.getInstance(boundContext);
    this.deviceDetailVm = ContextBoundDeviceDetailVm.create(boundContext);
    this.deviceActionVm = ContextBoundViewModel.create(boundContext);
    this.context = boundContext;
  }

  /**
   * Each call reruns initContext, so it replaces the repository and both child view models with
   * newly created ones.
   */
  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
