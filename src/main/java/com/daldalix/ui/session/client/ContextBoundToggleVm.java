/*
 * ShareToggleVm built from a Context: initContext takes the repository from DefaultAppModel for
 * that context and stores the context, on construction and on every setContext call.
 */
package com.daldalix.ui.session.client;

import com.daldalix.model.DefaultAppModel;

public final class ContextBoundToggleVm extends ShareToggleVm {
  private android.content.Context boundContext;

  private ContextBoundToggleVm(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundToggleVm create(android.content.Context context) {
    return new ContextBoundToggleVm(context);
  }

  private void initContext() {
    this.repository = DefaultAppModel.getInstance(boundContext);
    this.context = boundContext;
  }

  /**
   * Rebinding also fetches the app model for the new context.
   */
  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
