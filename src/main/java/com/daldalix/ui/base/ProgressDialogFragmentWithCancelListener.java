/*
 * Shows a progress dialog that reports cancellation to an optional RxJava Consumer before the base
 * class handles the cancel. The static show method builds the instance through the underscore
 * subclass's builder, so the message travels as a fragment argument. It then attaches the
 * interceptor and the cancel listener and hands the fragment to the navigator, which displays it
 * under the given tag.
 */
package com.daldalix.ui.base;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ProgressDialogFragmentWithCancelListener extends ProgressDialogFragment {

    /**
     * Held only as an in-memory field, not in the arguments Bundle, so a recreated instance has no
     * listener until setOnCancelListener is called again.
     */
    private Consumer<Boolean> onCancelListener;

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // The listener always receives true; any exception it throws is printed and swallowed so
        // that super.onCancel still runs.
        if(onCancelListener != null) try{
            onCancelListener.accept(true);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onCancel(dialog);
    }

    public void setOnCancelListener(Consumer<Boolean> onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public static ProgressDialogFragmentWithCancelListener show(String message,
                                                                MainNavigator navigator,
                                                                String tag,
                                                                Consumer<Boolean> onCancelListener,
                                                                InterceptableDialogFragment.DialogInterceptor<ProgressDialogFragment, AlertDialog.Builder> dialogInterceptor) {
        ProgressDialogFragmentWithCancelListener dialogFragment = ProgressDialogFragmentWithCancelListener_.builder().setMessage(message).build();
        dialogFragment.setDialogInterceptor(dialogInterceptor);
        dialogFragment.setOnCancelListener(onCancelListener);
        navigator.showDialog(dialogFragment, tag);
        return dialogFragment;
    }

}
