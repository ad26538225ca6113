/*
 * MotionDetectionState with a public create factory taking a Context; the private constructor and
 * setContext store it and write it to the inherited context field.
 */
package com.daldalix.ui.session.client;

public final class ContextBoundMotionState extends MotionDetectionState {
  private android.content.Context boundContext;

  private ContextBoundMotionState(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundMotionState create(android.content.Context context) {
    return new ContextBoundMotionState(context);
  }

  private void initContext() {
    this.context = boundContext;
  }

  /**
   * Replaces the bound context by rerunning initContext.
   */
  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
