/*
 * Final SearchViewModel for any screen type, built through the static create factory. The factory
 * binds an Android context by copying it into the inherited context field, and setContext rebinds
 * a different context the same way.
 */
package com.daldalix.ui.base;

import com.daldalix.ui.screen.BaseScreen;

@SuppressWarnings("ALL")
public final class SearchViewModelImpl<S extends BaseScreen> extends SearchViewModel<S> {
  private android.content.Context boundContext;

  private SearchViewModelImpl(final android.content.Context context) {
    super();
    this.boundContext = context;
    applyContext();
  }

  public static <S extends com.daldalix.ui.screen.BaseScreen> SearchViewModelImpl<S> create(final android.content.Context context) {
    return new SearchViewModelImpl<S>(context);
  }

  private void applyContext() {
    this.context = this.boundContext;
  }

  public void setContext(final android.content.Context context) {
    this.boundContext = context;
    applyContext();
  }
}
