/*
 * Final DebugViewModel built through the static create factory, which stores the given Android
 * context and copies it into the inherited context field; setContext replaces it the same way.
 */
package com.daldalix.ui.base;

@SuppressWarnings("ALL")
public final class DebugViewModelImpl extends DebugViewModel {
  private android.content.Context boundContext;

  private DebugViewModelImpl(final android.content.Context context) {
    super();
    this.boundContext = context;
    applyContext();
  }

  public static DebugViewModelImpl create(final android.content.Context context) {
    return new DebugViewModelImpl(context);
  }

  private void applyContext() {
    this.context = this.boundContext;
  }

  public void setContext(final android.content.Context context) {
    this.boundContext = context;
    applyContext();
  }
}
