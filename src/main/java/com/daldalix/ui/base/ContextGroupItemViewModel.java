/*
 * A final group item view model that carries a Context and copies it into the inherited context
 * field. The copy happens on construction and on each setContext call, so the stored value and the
 * inherited one stay equal.
 */
package com.daldalix.ui.base;

import android.content.Context;

import com.daldalix.model.device.base.GroupMember;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

public final class ContextGroupItemViewModel<I extends GroupMember, S extends BaseScreen, VM extends BaseViewModel<S> & FloatingMenuHost>
        extends GroupItemViewModel<I, S, VM> {
    // Private
    private Context boundContext;

    // Constructor
    private ContextGroupItemViewModel(final Context context) {
        this.boundContext = context;
        // The copy happens inside the constructor, so the context is set as soon as the object
        // exists.
        applyContext();
    }

    // Private methods
    private void applyContext() {
        this.context = boundContext;
    }

    // Public static methods
    public static <I extends GroupMember, S extends BaseScreen, VM extends BaseViewModel<S> & FloatingMenuHost> ContextGroupItemViewModel<I, S, VM>
    create(final Context context) {
        // create is the only way to build an instance; its type parameters are inferred from the
        // call site.
        return new ContextGroupItemViewModel<>(context);
    }

    // Public setters
    public void setContext(final Context boundContext) {
        this.boundContext = boundContext;
        applyContext();
    }
}
