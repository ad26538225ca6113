/*
 * Takes an Android Context at creation and writes it into the inherited context field, so the
 * parent view model's resource lookups have a context; setContext swaps it later.
 */
package com.daldalix.ui.session.client.usermessages;

import android.content.Context;

public final class UserMessageListViewModelWithContext extends UserMessageListViewModel {
  private Context boundContext;

  private UserMessageListViewModelWithContext(final Context context) {
    this.boundContext = context;
    applyContext();
  }

  public static UserMessageListViewModelWithContext create(final Context context) {
    return new UserMessageListViewModelWithContext(context);
  }

  private void applyContext() {
    this.context = boundContext;
  }

  public void setContext(final Context context) {
    boundContext = context;
    applyContext();
  }
}
