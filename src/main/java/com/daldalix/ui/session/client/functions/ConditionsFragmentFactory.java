package com.daldalix.ui.session.client.functions;

import android.content.Context;

/**
 * Creates the instance directly and copies the given context into the inherited field.
 */
public final class ConditionsFragmentFactory extends ConditionsFragment {

  private android.content.Context factoryContext = null;

  private ConditionsFragmentFactory(Context context) {
    factoryContext = context;
    applyContext();
  }

  public static ConditionsFragmentFactory create(Context context) {
    return new ConditionsFragmentFactory(context);
  }

  private void applyContext() {
    context = factoryContext;
  }

  /**
   * Changes the context later; the inherited field follows.
   */
  public void setContext(Context context) {
    factoryContext = context;
    applyContext();
  }
}
