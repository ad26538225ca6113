/*
 * OperatingModeState with a public create factory taking a Context; the private constructor and
 * setContext both pass it through initContext into the inherited context field.
 */
package com.daldalix.ui.session.client;

public final class ContextBoundOperatingModeState extends OperatingModeState {
  private android.content.Context boundContext;

  private ContextBoundOperatingModeState(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundOperatingModeState create(android.content.Context context) {
    return new ContextBoundOperatingModeState(context);
  }

  private void initContext() {
    this.context = boundContext;
  }

  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
