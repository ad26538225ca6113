/*
 * Builds a ready UserItemViewModel without injection: create calls the private constructor, and
 * init looks up the clipboard service and stores the context. setContext repeats both steps for a
 * new context.
 */
package com.daldalix.ui.session.client.usermanagement;

public final class UserItemViewModelFactory extends UserItemViewModel {
  private android.content.Context beanContext;

  private UserItemViewModelFactory(android.content.Context context) {
    this.beanContext = context;
    init();
  }
  public static UserItemViewModelFactory create(android.content.Context context) {
    return new UserItemViewModelFactory(context);
  }
  private void init() {
    clipboardManager = ((android.content.ClipboardManager) beanContext.getSystemService("clipboard"));
    this.context = beanContext;
  }
  public void setContext(android.content.Context context) {
    this.beanContext = context;
    init();
  }
}
