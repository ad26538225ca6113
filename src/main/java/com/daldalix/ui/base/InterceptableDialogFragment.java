/*
 * Dialog base that lets a caller adjust a dialog builder, through an optional interceptor, before
 * a subclass creates its dialog.
 */
package com.daldalix.ui.base;

import androidx.fragment.app.DialogFragment;

public abstract class InterceptableDialogFragment<F extends InterceptableDialogFragment<F, B>, B> extends DialogFragment {

    private volatile DialogInterceptor<F, B> interceptor;

    public static interface DialogInterceptor<F extends InterceptableDialogFragment<F, B>, B> {
        void intercept(F fragment, B builder);
    }

    protected final B interceptDialog(B builder) {
        // The unchecked cast relies on each subclass naming itself as F.
        if (interceptor != null)
            interceptor.intercept((F) this, builder);

        return builder;
    }

    public final void setDialogInterceptor(DialogInterceptor<F, B> interceptor) {
        this.interceptor = interceptor;
    }
}
