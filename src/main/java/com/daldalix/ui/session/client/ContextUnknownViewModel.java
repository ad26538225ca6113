/*
 * Builds an UnknownViewModel through create and copies its bound Context into the inherited
 * context field, both at construction and whenever setContext replaces it.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class ContextUnknownViewModel extends UnknownViewModel {
  private Context boundContext;

  private ContextUnknownViewModel(Context boundContext) {
    this.boundContext = boundContext;
    applyContext();
  }

  public static ContextUnknownViewModel create(Context context) {
    return new ContextUnknownViewModel(context);
  }

  private void applyContext() {
    this.context = this.boundContext;
  }

  public void setContext(Context boundContext) {
    this.boundContext = boundContext;
    applyContext();
  }
}
