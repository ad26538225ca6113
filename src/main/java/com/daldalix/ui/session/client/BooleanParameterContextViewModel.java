/*
 * Wraps the boolean parameter view model around an Android Context. The private constructor and
 * setContext both store the context, then copy it into the inherited context field through
 * bindContext; callers build instances through create.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class BooleanParameterContextViewModel extends BooleanParameterViewModel {

    private Context boundContext;

    private BooleanParameterContextViewModel(Context boundContext) {
        this.boundContext = boundContext;
        bindContext();
    }

    public static BooleanParameterContextViewModel create(Context context) {
        return new BooleanParameterContextViewModel(context);
    }

    private void bindContext() {
        context = boundContext;
    }

    public void setContext(Context boundContext) {
        this.boundContext = boundContext;
        bindContext();
    }
}
