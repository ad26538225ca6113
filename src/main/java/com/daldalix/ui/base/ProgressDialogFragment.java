/*
 * Progress dialog that shows a message and defers its dismissal until the fragment is resumed. The
 * static show methods build it with its message argument and interceptor, then show it through a
 * FragmentManager or a MainNavigator. close dismisses at once only in the RESUMED state and
 * otherwise sets dismissPending, which onResume acts on. An optional callback is posted to the
 * main thread after dismissal.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.R;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;


import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.EFragment;

@EFragment
public class ProgressDialogFragment extends InterceptableDialogFragment<ProgressDialogFragment, AlertDialog.Builder> {

    @FragmentArg String message;
    @SystemService LayoutInflater inflater;

    private boolean dismissPending = false;
    /**
     * Runs at most once, because it is cleared right after being posted.
     */
    private Runnable dismissCallback = null;

    private void dismissAndRunCallback() {
        dismiss();

        if (dismissCallback != null) {
            // Posting rather than calling directly runs the callback on the main thread after the
            // current dismiss call has returned.
            new Handler(Looper.getMainLooper()).post(dismissCallback);
            dismissCallback = null;
        }
    }

    public static ProgressDialogFragment show(String message, FragmentManager fragmentManager, String tag, DialogInterceptor<ProgressDialogFragment, AlertDialog.Builder> interceptor) {
        ProgressDialogFragment progress = ProgressDialogFragment_.builder().setMessage(message).build();
        progress.setDialogInterceptor(interceptor);
        progress.show(fragmentManager, tag);
        return progress;
    }

    public static ProgressDialogFragment show(String message, MainNavigator navigator, String tag, DialogInterceptor<ProgressDialogFragment, AlertDialog.Builder> interceptor) {
        ProgressDialogFragment progress = ProgressDialogFragment_.builder().setMessage(message).build();
        progress.setDialogInterceptor(interceptor);
        navigator.showDialog(progress, tag);
        return progress;
    }

    public void close() {
        // Outside RESUMED the dismissal is deferred; for example, a close while paused is carried
        // out on the next onResume.
        if (getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED))
            dismissAndRunCallback();
        else
            dismissPending = true;
    }

    public void closeWithCallback(Runnable callable) {
        this.dismissCallback = callable;
        close();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(getContext());
        // The interceptor sees the builder after the progress layout is set but before create is
        // called.
        b.setView(inflater.inflate(R.layout.dialog_progress, null, false));
        return interceptDialog(b).create();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (dismissPending)
            dismissAndRunCallback();
        else {
            // Without a dialog there is nowhere to show the message, so the fragment dismisses
            // itself.
            if (getDialog() == null)
                dismiss();
            else {
                getDialog().setCanceledOnTouchOutside(false);
                ((TextView) getDialog().findViewById(R.id.tv_progress_message)).setText(message);
            }
        }
    }

    public void setMessage(String message) {
        this.message = message;

        // Before the dialog exists only the field changes, and onResume writes it into the view
        // later.
        if (getDialog() != null)
            ((TextView) getDialog().findViewById(R.id.tv_progress_message)).setText(message);
    }
}
