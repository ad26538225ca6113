/*
 * Builds a DetectionSensorViewModel through create and copies its bound Context into the inherited
 * context field, both at construction and whenever setContext replaces it.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class ContextDetectionViewModel extends DetectionSensorViewModel {
  private Context boundContext;

  private ContextDetectionViewModel(Context boundContext) {
    this.boundContext = boundContext;
    applyContext();
  }

  public static ContextDetectionViewModel create(Context context) {
    return new ContextDetectionViewModel(context);
  }

  private void applyContext() {
    this.context = this.boundContext;
  }

  public void setContext(Context boundContext) {
    this.boundContext = boundContext;
    applyContext();
  }
}
