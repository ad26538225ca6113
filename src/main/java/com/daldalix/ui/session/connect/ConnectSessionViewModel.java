/*
 * Data-bound view model for a connect form with access point name, username and password, plus a
 * connecting flag that feeds isFormValid. A connect click trims the inputs, then
 * startClientSession reuses or fetches a client id from the session challenge. It gets or creates
 * a ConnectionManager profile, registers itself as listener and subscribes to the client's state
 * stream on the main thread. It then starts connectAsync and shows a cancellable progress dialog.
 * State callbacks, listener callbacks, cancel or an exception each end an attempt, clearing
 * connecting so the form becomes valid again. refresh must run first so the challenge is prepared
 * and the access point name has its default.
 */
package com.daldalix.ui.session.connect;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.fragment.app.DialogFragment;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionDialogController;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.StringHelper;
import com.daldalix.support.UiThread;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.base.ProgressDialogFragment;
import com.daldalix.ui.base.ProgressDialogFragmentWithCancelListener;
import com.daldalix.ui.screen.ScreenContext;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@EBean
public class ConnectSessionViewModel extends BaseViewModel<ConnectView> implements ConnectionManager.ConnectionListener {
    
    /**
     * Cached after the first fetch, so later attempts reuse the same id; volatile because it is
     * written on the background path.
     */
    private volatile String clientId;

    /**
     * Assigned on the UI thread only after connectAsync, so state callbacks can see null; every
     * use checks for it.
     */
    private ProgressDialogFragmentWithCancelListener progressDialog;
    /**
     * Disposed on AUTHORIZED, on cancel and on connect failure, and also tied to the view model's
     * own disposal.
     */
    private Disposable connectionSubscription;

    @Bean
    AppModel sessionComponent;

    /**
     * Volatile because the background connect path reads it.
     */
    private volatile String accessPointName;
    private volatile String username;
    private volatile String password;

    /**
     * While true, isFormValid returns false.
     */
    private boolean connecting = false;

    /**
     * Prepares the session challenge before any connect, and resets the access point name to the
     * default string resource.
     */
    @Override
    public void refresh() {
        super.refresh();
        getSession().getChallenge().prepare();

        accessPointName = getString(R.string.login_default_access_point_name);
    }

    public void onConnectClicked(View view) {
        // Toggles instead of setting; from idle this makes it true, so isFormValid is false until
        // a callback, cancel or error sets it back.
        connecting = !connecting;
        notifyPropertyChanged(BR.formValid);

        // Trimming happens before the profile is created, so the profile gets the trimmed values;
        // both username and password must already be set or trim throws.
        trimInputs();
        startClientSession();
    }

    private void trimInputs() {
        username = username.trim();
        notifyPropertyChanged(BR.username);

        password = password.trim();
        notifyPropertyChanged(BR.password);
    }

    /**
     * In BackgroundConnectSessionViewModel this method is overridden to run on a background
     * executor, which then calls this body.
     */
    @Background
    void startClientSession() {
        try {
            if(clientId == null) {
                clientId = getSession().getChallenge().getId();
            }

            // Looks up or creates the profile keyed by client id with the trimmed credentials.
            ConnectionManager manager = sessionComponent.getRoomController()
                    .getOrCreateProfile(clientId, username, password, false);

            // With an empty name the client keeps its current name.
            if(!TextUtils.isEmpty(accessPointName)) {
                manager.getClient().rename(accessPointName);
            }

            // Needed so onConnected and onConnectFailed arrive; each of them removes this listener
            // again.
            manager.addListener(this);

            // Subscribed on the io scheduler and observed on the main thread; the field is set
            // before connectAsync so the callbacks below can dispose it.
            connectionSubscription = manager.getClient().observeClientState()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BscClient.ClientState>() {
                        @Override
                        public void accept(BscClient.ClientState clientState) {
                            switch (clientState) {
                                case AUTHORIZED: {
                                    // Disposing first stops later state values from reaching this
                                    // consumer once authorization succeeds.
                                    connectionSubscription.dispose();
                                    connecting = false;
                                    notifyPropertyChanged(BR.formValid);
                                    // Dismisses the progress dialog and opens the session for the
                                    // manager's URI. The screen context's Context must be a
                                    // MainActivity, or the cast throws.
                                    UiThread.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            DialogFragment dialog = progressDialog;

                                            if(dialog != null) {
                                                dialog.dismiss();
                                            }

                                            ConnectView session = getSession();
                                            session.showSession(manager.getUri());

                                            MainActivity activity = (MainActivity)session.getScreenContext().getContext();
                                            activity.observeDownloadData();
                                            activity.setConnectionStateListener(null);
                                        }
                                    });

                                    break;
                                }
                                // CONNECTING and RECONNECTING leave the dialog and the flag as
                                // they are.
                                case CONNECTING: break;
                                case AUTHORIZING: {
                                    // Only the dialog text changes here; the attempt stays in
                                    // progress.
                                    ProgressDialogFragment dialog = progressDialog;

                                    if(dialog != null) {
                                        dialog.setMessage(getSession().getScreenContext().getContext()
                                                .getString(R.string.client_state_authorizing));
                                    }

                                    break;
                                }
                                    case RECONNECTING:
                                    break;
                                // Any other state ends the attempt: the form is re-enabled and the
                                // dialog closed.
                                default: {
                                    connecting = false;
                                    notifyPropertyChanged(BR.formValid);
                                    DialogFragment dialog = progressDialog;

                                    if(dialog != null) {
                                        dialog.dismiss();
                                    }

                                    break;
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Stream errors are only printed; the connecting flag and dialog are
                            // left as they are.
                            throwable.printStackTrace();
                        }
                    });

            // Ties the subscription's lifetime to this view model's disposal.
            onDisposeCascade(connectionSubscription);

            // Started after the listener and subscription are in place, so early state changes
            // reach them.
            manager.connectAsync();

            UiThread.run(new Runnable() {
                @Override
                public void run() {
                    ScreenContext screenContext = getSession().getScreenContext();

                    // The message includes the access point name. If the user cancels, the
                    // callback clears connecting and disposes the subscription; it does not call
                    // the manager.
                    progressDialog = ProgressDialogFragmentWithCancelListener.show(screenContext.getContext()
                            .getString(R.string.connection_progress_connection_to_gateway, accessPointName),
                            screenContext.getSession(), "connecting", cancelled -> {
                                if(cancelled) {
                                    connecting = false;
                                    notifyPropertyChanged(BR.formValid);
                                    connectionSubscription.dispose();
                                }
                            }, null);
                }
            });
        }
        catch (Exception e) {
            // Any exception in the setup above is logged, then on the UI thread the form is
            // re-enabled and an internal error dialog shows the exception's message.
            timber.log.Timber.e(e);

            UiThread.run(new Runnable() {
                @Override
                public void run() {
                    ScreenContext screenContext = getSession().getScreenContext();

                    connecting = false;
                    notifyPropertyChanged(BR.formValid);
                    screenContext.getConnectionManager().showErrorDialog(getString(R.string.error_internal_error, e.getLocalizedMessage()),
                            "startClientSession-error");
                }
            });
        }
    }

    @Override
    public void onConnected(ConnectionManager manager) {
        // The listener is removed on success. The state subscription handles everything after
        // that; the dialog controller keeps the connected profile as the default (this screen
        // shows its own dialogs).
        manager.removeListener(this);
        new ConnectionDialogController<>(getSession()).onConnected(manager);
    }

    @Override
    public void onConnectFailed(ConnectionManager manager, final String message) {
        // Removing the listener first means one failed attempt reports once; the next attempt adds
        // it again.
        manager.removeListener(this);

        UiThread.run(new Runnable() {
            @Override
            public void run() {
                ScreenContext screenContext = getSession().getScreenContext();
                DialogFragment dialog = progressDialog;

                if(dialog != null) {
                    dialog.dismiss();
                }

                // Set in startClientSession before connectAsync, so it is non-null when this runs.
                connectionSubscription.dispose();

                connecting = false;
                notifyPropertyChanged(BR.formValid);
                screenContext.getConnectionManager().showErrorDialog(screenContext.getContext().getString(R.string.connection_error_while_connection, message),
                        "connection-failed");
            }
        });
    }

    @Override
    public void onConnecting(ConnectionManager manager) { }

    @Bindable
    public String getAccessPointName() {
        return this.accessPointName;
    }

    @Bindable
    public void setAccessPointName(String accessPointName) {
        this.accessPointName = accessPointName;
    }

    @Bindable
    public String getUsername() {
        return this.username;
    }

    @Bindable
    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(BR.formValid);
    }

    @Bindable
    public String getPassword() {
        return this.password;
    }

    @Bindable
    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.formValid);
    }

    @Bindable
    public boolean isFormValid() {
        return isPasswordValid() &&
                isUsernameValid() &&
                isAccessPointNameValid() &&
                !connecting;
    }

    private boolean isAccessPointNameValid() {
        return StringHelper.isNotBlank(accessPointName);
    }

    private boolean isPasswordValid() {
        return StringHelper.isNotBlank(password);
    }

    private boolean isUsernameValid() {
        return StringHelper.isNotBlank(username);
    }
}
