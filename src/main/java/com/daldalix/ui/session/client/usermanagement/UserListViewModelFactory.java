/*
 * Builds a ready UserListViewModel without injection: init takes the shared DefaultAppModel
 * instance for the given context as the repository and stores the context. setContext repeats both
 * steps.
 */
package com.daldalix.ui.session.client.usermanagement;

import com.daldalix.model.DefaultAppModel;

public final class UserListViewModelFactory extends UserListViewModel {
  private android.content.Context beanContext;

  private UserListViewModelFactory(android.content.Context context) {
    this.beanContext = context;
    init();
  }
  public static UserListViewModelFactory create(android.content.Context context) {
    return new UserListViewModelFactory(context);
  }
  private void init() {
    userRepository = DefaultAppModel.getInstance(beanContext);
    this.context = beanContext;
  }
  public void setContext(android.content.Context context) {
    this.beanContext = context;
    init();
  }
}
