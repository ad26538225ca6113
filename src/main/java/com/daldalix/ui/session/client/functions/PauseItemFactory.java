/*
 * Builds PauseItem instances and keeps the given Context in the inherited context field.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class PauseItemFactory extends PauseItem {

  private android.content.Context factoryContext = null;

  private PauseItemFactory(Context context) {
    factoryContext = context;
    applyContext();
  }

  public static PauseItemFactory create(Context context) {
    return new PauseItemFactory(context);
  }

  private void applyContext() {
    context = factoryContext;
  }

  public void setContext(Context context) {
    factoryContext = context;
    applyContext();
  }
}
