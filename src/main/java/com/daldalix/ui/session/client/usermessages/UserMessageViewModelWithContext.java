/*
 * Takes an Android Context at creation and stores it in the inherited context field, so the parent
 * row view model can resolve drawables, colors and strings; setContext replaces it later.
 */
package com.daldalix.ui.session.client.usermessages;

import android.content.Context;

public final class UserMessageViewModelWithContext extends UserMessageViewModel {
  private Context boundContext;

  private UserMessageViewModelWithContext(final Context context) {
    this.boundContext = context;
    applyContext();
  }

  private void applyContext() {
    this.context = boundContext;
  }

  public static UserMessageViewModelWithContext create(final Context context) {
    return new UserMessageViewModelWithContext(context);
  }

  public void setContext(final Context context) {
    boundContext = context;
    applyContext();
  }
}
