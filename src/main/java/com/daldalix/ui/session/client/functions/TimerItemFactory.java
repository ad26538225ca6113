/*
 * Builds TimerItem instances and fills their injected fields by hand from a Context. These are the
 * layout inflater system service, the DefaultAppModel instance, a new ActivationItem, and a
 * context-bound TimerDetailView.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;
import android.view.LayoutInflater;

import com.daldalix.model.DefaultAppModel;

public final class TimerItemFactory extends TimerItem {

  private android.content.Context factoryContext = null;

  private TimerItemFactory(Context context) {
    factoryContext = context;
    initialize();
  }

  public static TimerItemFactory create(Context context) {
    return new TimerItemFactory(context);
  }

  /**
   * The children are created here with the same Context, before the inherited context field is
   * set.
   */
  private void initialize() {
    Context context = factoryContext;
    layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    timer = DefaultAppModel.getInstance(context);
    activation = ActivationItemFactory.create(context);
    schedule = ContextBoundTimerDetailView.create(context);
    this.context = context;
  }

  /**
   * Runs initialize again, which replaces the inflater, the app model and both child objects, not
   * just the Context.
   */
  public void setContext(Context context) {
    factoryContext = context;
    initialize();
  }
}
