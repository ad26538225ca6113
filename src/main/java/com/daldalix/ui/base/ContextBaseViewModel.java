/*
 * A final view model that holds a Context and writes it into the inherited context field, both at
 * creation and on each setContext call. Instances are made only through create, because the
 * constructor is private.
 */
package com.daldalix.ui.base;

import android.content.Context;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

public final class ContextBaseViewModel<S extends BaseScreen, VM extends BaseViewModel<S> & FloatingMenuHost> extends ParentAwareViewModel<S, VM> {
    private Context boundContext;

    private ContextBaseViewModel(final Context context) {
        this.boundContext = context;
        // The constructor copies the context at once, so the inherited field is set before create
        // returns.
        applyContext();
    }

    // Public static methods
    public static <S extends BaseScreen, VM extends BaseViewModel<S> & FloatingMenuHost>
    ContextBaseViewModel<S, VM> create(
            final Context context) {
        return new ContextBaseViewModel<>(context);
    }


    private void applyContext() {
        this.context = boundContext;
    }

    // Public setters
    public void setContext(final Context boundContext) {
        this.boundContext = boundContext;
        applyContext();
    }
}
