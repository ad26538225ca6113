/*
 * OnOffState with a public create factory taking a Context; the private constructor and setContext
 * route it through initContext into the inherited context field.
 */
package com.daldalix.ui.session.client;

public final class ContextBoundOnOffState extends OnOffState {
  private android.content.Context boundContext;

  private ContextBoundOnOffState(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundOnOffState create(android.content.Context context) {
    return new ContextBoundOnOffState(context);
  }

  private void initContext() {
    this.context = boundContext;
  }

  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
