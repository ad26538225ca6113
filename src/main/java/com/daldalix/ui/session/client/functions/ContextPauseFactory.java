/*
 * Builds ConditionListFragment instances and keeps the given Context in the inherited context
 * field.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class ContextPauseFactory extends ConditionListFragment {

  private android.content.Context factoryContext = null;

  private ContextPauseFactory(Context context) {
    factoryContext = context;
    applyContext();
  }

  public static ContextPauseFactory create(Context context) {
    return new ContextPauseFactory(context);
  }

  private void applyContext() {
    context = factoryContext;
  }

  public void setContext(Context context) {
    factoryContext = context;
    applyContext();
  }
}
