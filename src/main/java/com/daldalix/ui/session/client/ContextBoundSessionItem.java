/*
 * SessionBaseItem with a public create factory taking a Context; the private constructor and
 * setContext route it through initContext into the inherited context field.
 */
package com.daldalix.ui.session.client;

public final class ContextBoundSessionItem extends SessionBaseItem {
  private android.content.Context boundContext;

  private ContextBoundSessionItem(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundSessionItem create(android.content.Context context) {
    return new ContextBoundSessionItem(context);
  }

  private void initContext() {
    this.context = boundContext;
  }

  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
