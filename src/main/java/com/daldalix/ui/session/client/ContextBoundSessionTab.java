/*
 * SessionTabFragment with a public create factory taking a Context; the private constructor and
 * setContext route it through initContext into the inherited context field.
 */
package com.daldalix.ui.session.client;

public final class ContextBoundSessionTab extends SessionTabFragment {
  private android.content.Context boundContext;

  private ContextBoundSessionTab(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }

  public static ContextBoundSessionTab create(android.content.Context context) {
    return new ContextBoundSessionTab(context);
  }

  private void initContext() {
    this.context = boundContext;
  }

  public void setContext(android.content.Context context) {
    this.boundContext = context;
    initContext();
  }
}
