/*
 * Drives one profile row. Toggling connect subscribes to the profile client's state stream, starts
 * an asynchronous connect and shows a cancellable progress dialog. On AUTHORIZED it dismisses the
 * dialog and describes a ClientSessionPresenter for the profile URI. The fields progressDialog,
 * connectionSubscription and isConnecting are shared by the stream callback, posted UI runnables,
 * the dialog's cancel callback and the ConnectionListener callbacks. A failed connect tears this
 * state down and then either asks for a password, whose entry starts a new attempt, or shows an
 * alert.
 */
package com.daldalix.ui.session.welcome;

import android.content.res.Resources;
import android.text.InputType;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionDialogController;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.UiThread;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.base.DeviceStatusViewModel;
import com.daldalix.ui.base.InputDialogFragment;
import com.daldalix.ui.base.InputDialogFragment_;
import com.daldalix.ui.base.ProgressDialogFragmentWithCancelListener;
import com.daldalix.ui.screen.ScreenContext;
import com.daldalix.ui.session.client.ClientSessionPresenter;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import org.androidannotations.annotations.EBean;

@EBean
public class ProfileConnectViewModel extends DeviceStatusViewModel<WelcomeNavigator> implements ConnectionManager.ConnectionListener {
    /**
     * Null until the posted runnable in startConnection creates it, and set back to null on
     * cancel; the dismiss paths check for null first.
     */
    private ProgressDialogFragmentWithCancelListener progressDialog;
    private Disposable connectionSubscription;
    /**
     * Cleared when an attempt is authorized, fails, ends in any other state or is cancelled, so
     * the next click starts a new attempt.
     */
    private boolean isConnecting = false;


    /**
     * Registers as listener on the profile's ConnectionManager, found by the target URI, and
     * subscribes before calling connectAsync. The dialog is created afterwards on the UI thread.
     */
    private void startConnection() {
        ConnectionManager clientController = getSession().getScreenContext().getModel().getRoomController().getProfile(getTarget().getUri());

        clientController.addListener(this);

        // onDisposeCascade ties the subscription to this view model. The field is also kept so
        // that the callback, the cancel handler and onConnectFailed can end it early.
        onDisposeCascade(
            connectionSubscription = clientController.getClient().observeClientState(
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).subscribe(clientState -> {
                switch (clientState) {
                    case CONNECTING:
                    case RECONNECTING:
                        break;
                    case AUTHORIZING:
                        progressDialog.setMessage(getSession().getScreenContext().getContext().getString(R.string.client_state_authorizing));
                        break;
                    case AUTHORIZED:
                        // Disposing first stops further states from reaching this callback while
                        // the session screen opens.
                        connectionSubscription.dispose();
                        isConnecting = false;

                        // The dialog dismissal and screen change are posted to the UI thread, and
                        // MainActivity's connection state listener is cleared.
                        UiThread.post(() -> {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            getSession().getScreenContext().getSession().describeScreen(new ClientSessionPresenter(getTarget().getUri()));
                            MainActivity activity = (MainActivity) getSession().getScreenContext().getContext();
                            activity.observeDownloadData();
                            activity.setConnectionStateListener(null);
                        });
                        break;
                    // Any other state ends the attempt here: the flag is reset and the dialog
                    // dismissed, with no message.
                    default:
                        isConnecting = false;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                }
            }, throwable -> throwable.printStackTrace())
        );

        clientController.connectAsync();
        UiThread.post(() -> {
            ScreenContext screenContext = getSession().getScreenContext();
            progressDialog = new ProgressDialogFragmentWithCancelListener();
            progressDialog = ProgressDialogFragmentWithCancelListener.show(
                    screenContext.getContext().getString(R.string.connection_progress_connection_to_gateway, new CollectionUtils(clientController.getClient().observeUser()).get()),
                    screenContext.getSession(), "connecting", cancelled -> {
                        // Only a cancel resets the flag, drops the subscription and forgets the
                        // dialog.
                        if (cancelled) {
                            isConnecting = false;
                            connectionSubscription.dispose();
                            progressDialog = null;
                        }
                        Timber.e("### client state 2");

                    }, null);
        });
    }

    /**
     * Builds a password input for the client's user, then shows a not-authenticated message whose
     * action opens it. Entered text becomes the client password and starts a new attempt;
     * cancelling clears the stored password.
     */
    private void askPassword(ConnectionManager controller) {
        ScreenContext screenContext = getSession().getScreenContext();
        InputDialogFragment d = InputDialogFragment_.builder(
                ).setHeaderText(screenContext.getContext().getString(R.string.connection_error_enter_password, controller.getClient().getUser())
                ).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                ).build();

        d.cancelable(true);

        d.setResultListener(text -> {
            controller.getClient().setPassword(text);
            startConnection();
        });

        d.setCancelListener(code -> {
            BscClient client = controller.getClient();
            client.clearPassword();
        });

        screenContext.getConnectionManager(
        ).showMessage(screenContext.getContext(
            ).getString(R.string.connection_error_while_connection,
                    screenContext.getContext().getString(R.string.client_state_not_authenticated)),
                    "no-password-alert",
                    () -> {
                        screenContext.getSession().showDialog(d, "password-input-dialog");
                    });
    }

    /**
     * Each click flips the flag, and only a flip to true starts a connection, via the navigator's
     * runWhenReady. WelcomeFlowFragment's version of runWhenReady requires EULA acceptance first.
     */
    public void onToggleConnectClick(View v) {
        // toggle connection state
        isConnecting = !isConnecting;

        if (isConnecting) {
            getSession().runWhenReady(() -> startConnection());
        }
    }

    @Bindable
    public String getStatusText() {
        return getTarget().getSessionKey();
    }

    @Bindable
    public String getFullStatusText() {
        // User and session key are joined with no separator, e.g. "a" and "b" give "ab".
        return getTarget().getUser() + getTarget().getSessionKey();
    }

    @Override
    public void onConnected(ConnectionManager controller) {
        // Removing the listener first means later events from this manager no longer reach this
        // row.
        controller.removeListener(this);
        // The dialog controller keeps the connected profile as the default (this row shows its own
        // dialogs).
        new ConnectionDialogController<>(getSession()).onConnected(controller);
    }

    @Bindable
    public String getUserName() {
        return getTarget().getUser() + " @ ";
    }

    @Override
    public void onConnectFailed(ConnectionManager controller, String error) {
        controller.removeListener(this);

        // Teardown runs on the UI thread. An unauthenticated failure leads to the password prompt;
        // any other failure shows an alert with the error text.
        UiThread.post(() -> {
            ScreenContext screenContext = getSession().getScreenContext();

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            connectionSubscription.dispose();
            isConnecting = false;
            if (controller.isNotAuthenticated()) {
                askPassword(controller);
            } else {
                screenContext.getConnectionManager(
                    ).showAlert(
                            screenContext.getContext(
                                ).getString(R.string.connection_error_while_connection, error
                        ),
                        "connection-failed"
                );
            }
        });
    }

    @Override
    public void onConnecting(ConnectionManager controller) {

    }

    /**
     * Confirms with the profile address, and only on yes removes the profile by URI. An exception
     * from the removal is logged and shown as an alert.
     */
    public void onDeleteClick(View v) {
        WelcomeNavigator nav = getSession();
        Resources res = getContext().getResources();

        nav.getScreenContext(
            ).getConnectionManager(
            ).showConfirmDialog(res.getString(R.string.profiles_btn_delete_profile),
                res.getString(R.string.profiles_confirm_delete_profile, getAddress()),
                res.getString(android.R.string.yes), res.getString(android.R.string.no),
                () -> {
                    try {
                        getSession().getScreenContext().getModel().getRoomController().removeProfile(getUri());
                    } catch (Exception e) {
                    Timber.e(e);

                    nav.getScreenContext(
                        ).getConnectionManager(
                        ).showAlert(e.getLocalizedMessage(), "delete-failed");
                }
            });
    }
}
