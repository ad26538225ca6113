/*
 * Shows an AlertDialog whose content comes from an interceptor. Each show method builds an
 * instance through AlertDialogFragment_.builder(), stores the interceptor, and displays the dialog
 * through either a FragmentManager or a MainNavigator. When the framework asks for the dialog,
 * onCreateDialog makes a builder with the Alert style, passes it through interceptDialog and calls
 * create() on what comes back, so the interceptor has to be set before the dialog is shown.
 */
package com.daldalix.ui.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.daldalix.resources.R;

import org.androidannotations.annotations.EFragment;

@EFragment
public class AlertDialogFragment
    extends InterceptableDialogFragment<AlertDialogFragment, AlertDialog.Builder> {
    
    public static AlertDialogFragment show(
        FragmentManager manager,
        String tag,
        InterceptableDialogFragment.DialogInterceptor<AlertDialogFragment, AlertDialog.Builder> interceptor
    ) {
        // The builder returns the AlertDialogFragment_ subclass, which handles view-change
        // notification in its lifecycle methods.
        AlertDialogFragment dialog = AlertDialogFragment_.builder().build();
        dialog.setDialogInterceptor(interceptor);
        dialog.show(manager, tag);
        return dialog;
    }
    
    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Because this method is final, no subclass can build the dialog without going through the
        // interceptor.
        return interceptDialog(new AlertDialog.Builder(
            getActivity(), R.style.Alert
        ))
            .create();
    }
    
    public static AlertDialogFragment show(
        MainNavigator navigator,
        String tag,
        InterceptableDialogFragment.DialogInterceptor<AlertDialogFragment, AlertDialog.Builder> interceptor
    ) {
        AlertDialogFragment dialog = AlertDialogFragment_.builder().build();
        dialog.setDialogInterceptor(interceptor);
        // Same steps as the FragmentManager overload, except that the navigator decides how the
        // dialog is displayed.
        navigator.showDialog(dialog, tag);
        return dialog;
    }
}
