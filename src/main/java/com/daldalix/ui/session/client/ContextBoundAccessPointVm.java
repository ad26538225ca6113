/*
 * AccessPointDetailVm variant built from an Android Context instead of bean injection; the
 * constructor and setContext both store the context and rerun initContext.
 */
package com.daldalix.ui.session.client;

import com.daldalix.model.DefaultAppModel;

public final class ContextBoundAccessPointVm extends AccessPointDetailVm {
  private android.content.Context boundContext;

  private ContextBoundAccessPointVm(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundAccessPointVm create(android.content.Context context) {
    return new ContextBoundAccessPointVm(context);
  }

  private void initContext() {
    // The app model comes from DefaultAppModel for this context, filling the field the parent
    // declares with @Bean.
    this.network = DefaultAppModel.getInstance(boundContext);
    this.context = boundContext;
  }

  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
