/*
 * Turns connection events from a ConnectionManager into dialogs on the owner screen. Connecting
 * shows a progress dialog, and a failure shows a failure dialog with the message. Success stores
 * the client's URI as the default and closes the current dialog. Only one dialog is tracked, and
 * showing a new one dismisses the previous one first. Dialog work is posted to the UI thread,
 * because the events arrive on the manager's threads.
 */
package com.daldalix.model.client.ui;

import com.daldalix.resources.R;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.UiThread;
import com.daldalix.ui.screen.BaseScreen;

import java.util.concurrent.Callable;

import timber.log.Timber;

public class ConnectionDialogController<S extends BaseScreen> implements ConnectionManager.ConnectionListener {
    private final S owner;
    /**
     * Volatile because it is written on the UI thread but read by showDialog on whichever thread
     * delivered the event.
     */
    private volatile DialogFragment dialog;

    /**
     * Constructor
     *
     * @param owner the parent ui component
     */
    public ConnectionDialogController(S owner) {
        this.owner = owner;
    }

    /**
     * Cancel, dismiss and the back key all end in onDialogCancelled. The key handler consumes only
     * KEYCODE_BACK and returns false for every other key, so the dialog still handles those
     * itself.
     */
    private void configureDialog(final AlertDialog.Builder builder, final ConnectionManager connectionManager) {
        builder.setOnCancelListener(dialogInterface -> onDialogCancelled(connectionManager));
        builder.setOnDismissListener(dialogInterface -> onDialogCancelled(connectionManager));
        builder.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            dialogInterface.cancel();
            onDialogCancelled(connectionManager);
            return true;
        });
    }

    private void dismissDialog() {
        UiThread.runOnUiThread(() -> {
            // Skipped when there is no dialog or its activity is null or finishing. Failures are
            // logged rather than rethrown, so they stay inside the UI-thread task.
            if (dialog == null || dialog.getActivity() == null || dialog.getActivity().isFinishing()) {
                return;
            }
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Timber.e(e, "Exception while dismissing dialog.");
            }
        });
    }

    /**
     * Synchronized so concurrent events post their dismiss and build tasks as whole pairs. If the
     * builder throws, the error is logged and dialog keeps its previous reference.
     */
    private synchronized void showDialog(final Callable<DialogFragment> builderCallable) {
        if (dialog != null) {
            dismissDialog();
        }
        UiThread.runOnUiThread(() -> {
            try {
                dialog = builderCallable.call();
            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }

    private synchronized void showFailureDialog(final String message, final String tag, final ConnectionManager connectionManager) {
        showDialog(() -> owner.getScreenContext().getDialogs().buildFailureDialog(message, tag, (fragment, builder) -> configureDialog(builder, connectionManager)));
    }

    private synchronized void showProgressDialog(final String message, final String tag, final ConnectionManager connectionManager) {
        showDialog(() -> owner.getScreenContext().getDialogs().buildProgressDialog(message, tag, (fragment, builder) -> configureDialog(builder, connectionManager)));
    }

    /**
     * Get the parent ui component.
     *
     * @return the parent ui component
     */
    protected S getOwner() {
        return owner;
    }

    @Override
    public void onConnected(ConnectionManager connectionManager) {
        // The connected URI is stored as the default first, and the progress dialog is closed after.
        getOwner().getScreenContext().setDefaultClientUri(connectionManager.getClient().getUri());
        dismissDialog();
    }

    @Override
    public void onConnecting(ConnectionManager connectionManager) {
        final BscClient client = connectionManager.getClient();
        showProgressDialog(this.owner.getScreenContext().getResources().getString(R.string.connection_progress_connection_to_gateway, new CollectionUtils(client.observeUser()).getText()), "connecting", connectionManager);
    }

    @Override
    public void onConnectFailed(ConnectionManager connectionManager, String errorMessage) {
        showFailureDialog(this.owner.getScreenContext().getResources().getString(R.string.connection_error_while_connection, errorMessage), "connection-failed", connectionManager);
    }

    /**
     * Called when the dialog is cancelled or dismissed.
     */
    protected void onDialogCancelled(ConnectionManager connectionManager) {

    }
}
