/*
 * OpenState with a public create factory taking a Context; the private constructor and setContext
 * route it through initContext into the inherited context field.
 */
package com.daldalix.ui.session.client;

public final class ContextBoundOpenState extends OpenState {
  private android.content.Context boundContext;

  private ContextBoundOpenState(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundOpenState create(android.content.Context context) {
    return new ContextBoundOpenState(context);
  }

  private void initContext() {
    this.context = boundContext;
  }

  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
