/*
 * Builds ActivationItem instances and keeps the given Context in the inherited context field.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class ActivationItemFactory extends ActivationItem {

  private android.content.Context factoryContext = null;

  private ActivationItemFactory(Context context) {
    factoryContext = context;
    applyContext();
  }

  public static ActivationItemFactory create(Context context) {
    return new ActivationItemFactory(context);
  }

  private void applyContext() {
    context = factoryContext;
  }

  /**
   * Replaces the stored Context and copies it into the inherited field again.
   */
  public void setContext(Context context) {
    factoryContext = context;
    applyContext();
  }
}
