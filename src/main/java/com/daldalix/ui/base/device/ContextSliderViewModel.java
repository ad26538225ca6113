/*
 * Slider view model that writes its own context into the inherited context field, at creation and
 * again whenever setContext is called.
 */
package com.daldalix.ui.base.device;

import android.content.Context;

public final class ContextSliderViewModel extends SliderViewModel {

    private Context ownContext;

    private void applyContext() {
        context = ownContext; // from BaseViewModel
    }

    /**
     * Private, so instances come only from create.
     */
    private ContextSliderViewModel(final Context context) {
        this.ownContext = context;
        applyContext();
    }

    public void setContext(Context ownContext) {
        this.ownContext = ownContext;
        applyContext();
    }

    public static ContextSliderViewModel create(final Context context) {
        return new ContextSliderViewModel(context);
    }
}
