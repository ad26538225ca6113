/*
 * ButtonSensorStateAdapter built through create with an Android Context; the constructor and
 * setContext store it and copy it into the inherited context field.
 */
package com.daldalix.ui.session.client;

public final class ContextBoundAction extends ButtonSensorStateAdapter {
  private android.content.Context boundContext;

  private ContextBoundAction(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundAction create(android.content.Context context) {
    return new ContextBoundAction(context);
  }

  private void initContext() {
    this.context = boundContext;
  }

  /**
   * Rebinds to another context by rerunning initContext.
   */
  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
