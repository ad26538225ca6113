/*
 * Button view model that writes the inherited context field itself, from a context given at
 * creation or later through setContext.
 */
package com.daldalix.ui.base.device;

import android.content.Context;

/**
 * A viewmodel that holds its own UI context.
 */
public final class ContextButtonViewModel extends ButtonViewModel {

    private Context ownContext;

    private void applyContext() {
        context = ownContext; // from BaseViewModel
    }

    /**
     * Private, so create is the only way to make an instance.
     */
    private ContextButtonViewModel(final Context context) {
        this.ownContext = context;
        applyContext();
    }

    public void setContext(Context ownContext) {
        this.ownContext = ownContext;
        applyContext();
    }

    public static ContextButtonViewModel create(final Context context) {
        return new ContextButtonViewModel(context);
    }
}
