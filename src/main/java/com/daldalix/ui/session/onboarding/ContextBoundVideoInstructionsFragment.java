/*
 * Lets a VideoInstructionsFragment be built with an explicit Context: the factory and setContext
 * both store it and copy it into the inherited rootContext field that getDescription reads. Unlike
 * the LAN reminder variant, no init hook runs afterwards.
 */
package com.daldalix.ui.session.onboarding;

import android.content.Context;

public final class ContextBoundVideoInstructionsFragment extends VideoInstructionsFragment {
  private Context contextToInject;

  private ContextBoundVideoInstructionsFragment(Context contextToInject) {
    this.contextToInject = contextToInject;
    init();
  }

  public static ContextBoundVideoInstructionsFragment create(Context context) {
    return new ContextBoundVideoInstructionsFragment(context);
  }

  private void init() {
    this.rootContext = contextToInject;
  }

  public void setContext(Context contextToInject) {
    this.contextToInject = contextToInject;
    init();
  }
}
