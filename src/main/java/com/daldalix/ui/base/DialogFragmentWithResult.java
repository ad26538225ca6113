/*
 * Base dialog that hands a typed result or a cancellation to listeners the caller registers
 * through the chaining setters. forwardResult and cancel notify the listener and then dismiss. A
 * system cancel reaches onCancel, which notifies the cancel listener without dismissing again
 * itself.
 */
package com.daldalix.ui.base;

import android.content.DialogInterface;

import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public abstract class DialogFragmentWithResult<T, S extends BaseScreen> extends BaseDialogFragment<S> {

    private volatile Consumer<T> resultListener;
    private volatile Consumer<Boolean> cancelListener;

    public DialogFragmentWithResult(boolean screenDimensions) {
        super(screenDimensions);
    }

    public void cancel() {
        try {
            if (cancelListener != null)
                cancelListener.accept(true);
        } catch (Exception ex) {
            Timber.e(ex);
        }
        dismiss();
    }

    public void forwardResult(T value) {
        forwardResultWithoutDismissing(value);
        dismiss();
    }

    /**
     * Any exception from the listener is logged rather than thrown, including the one raised when
     * no listener is set, so forwardResult still goes on to dismiss.
     */
    public void forwardResultWithoutDismissing(T value) {
        try {
            resultListener.accept(value);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    public DialogFragmentWithResult<T, S> setCancelListener(Consumer<Boolean> listener) {
        cancelListener = listener;
        return this;
    }

    public DialogFragmentWithResult<T, S> setResultListener(Consumer<T> listener) {
        this.resultListener = listener;
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        try {
            if (cancelListener != null)
                cancelListener.accept(true);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a result listener no caller can receive the result, so the dialog closes itself
        // as soon as it resumes.
        if (resultListener == null)
            dismiss();
    }

    public DialogFragmentWithResult() {
    }
}
