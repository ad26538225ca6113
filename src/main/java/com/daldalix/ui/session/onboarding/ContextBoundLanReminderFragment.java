/*
 * Subclass of LanReminderFragment that copies a supplied Context into the inherited context field
 * and runs onInit, both when created through the factory and each time setContext swaps the
 * Context, so the bindable getters read the latest one.
 */
package com.daldalix.ui.session.onboarding;

import android.content.Context;

public final class ContextBoundLanReminderFragment extends LanReminderFragment {
  private Context contextToInject;

  private ContextBoundLanReminderFragment(Context context) {
    this.contextToInject = context;
    init();
  }

  public static ContextBoundLanReminderFragment create(Context context) {
    return new ContextBoundLanReminderFragment(context);
  }

  private void init() {
    this.context = contextToInject;
    onInit();
  }

  public void setContext(Context context) {
    this.contextToInject = context;
    init();
  }
}
