/*
 * Turns a scanned QR code into a new connection profile and follows it to an authorized session.
 * handleQrCode checks the JSON type and version and splits the key into profile, user and gateway
 * id. It rejects a profile that already exists, otherwise stores the values in the volatile fields
 * and calls connectInBackground. That method creates and optionally renames the profile, registers
 * this object as listener, subscribes to client state, posts the progress dialog and starts the
 * asynchronous connect. AUTHORIZED later opens the session, while a failed connect dismisses the
 * dialog, stops the subscription and shows an alert.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.resources.R;
import android.text.TextUtils;

import com.daldalix.model.AppModel;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.client.ui.ConnectionDialogController;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.UiThread;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.base.ProgressDialogFragment;
import com.daldalix.ui.screen.ScreenContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

@EBean
public class ScanProfilePresenter extends BaseViewModel<ConnectView> implements ConnectionManager.ConnectionListener {
    @Bean
    AppModel model;
    /**
     * Null until the show task posted in connectInBackground runs on the UI thread.
     */
    private ProgressDialogFragment progressDialog;
    private volatile String profileName;
    private volatile String userName;
    private volatile String gatewayId;
    private volatile String gatewayName;
    /**
     * Kept so onConnectFailed can dispose it and stop reacting to state changes.
     */
    private Disposable connectionSubscription;

    private void startConnection() {
        connectInBackground();
    }

    @Background
    void connectInBackground() {
    	try {
            // Uses the values handleQrCode stored just before startConnection, so they belong to
            // the code last accepted.
            final ConnectionManager cm = model.getRoomController().createProfile(profileName, userName, gatewayId, Boolean.TRUE);
            if (!TextUtils.isEmpty(gatewayName)) {
                cm.getClient().rename(gatewayName);
            }
            // Registered before connectAsync, so the connect callbacks reach this object.
            cm.addListener(this);
            // Because of observeOn(mainThread), the state switch runs on the UI thread. States
            // other than AUTHORIZING and AUTHORIZED are ignored, and errors are only printed.
            connectionSubscription = cm.getClient().observeClientState()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state -> {
                        switch (state) {
                            case AUTHORIZING:
                                // The progress dialog is shown in a task posted before connecting;
                                // the message update is skipped if it could not be shown.
                                if (progressDialog != null) {
                                    final String message = getSession().getScreenContext().getContext().getString(R.string.client_state_authorizing);
                                    progressDialog.setMessage(message);
                                }
                                break;
                            case AUTHORIZED:
                                UiThread.post(() -> {
                                    progressDialog.dismiss();
                                    getSession().showSession(cm.getUri());
                                    // The cast requires the session's context to be a
                                    // MainActivity; the activity then starts watching download
                                    // data and drops its connection-state listener.
                                    final MainActivity activity = (MainActivity) getSession().getScreenContext().getContext();
                                    activity.observeDownloadData();
                                    activity.setConnectionStateListener(null);
                                });
                                break;
                        }
                    }, Throwable::printStackTrace);

            onDisposeCascade(connectionSubscription);
            UiThread.post(() -> {
            	ScreenContext context = getSession().getScreenContext();
				final String message = context.getContext().getString(
                    R.string.connection_progress_connection_to_gateway,
                    gatewayName
                );
                // Shown with the tag "connecting" and made cancelable, so the user can close it
                // while the connect runs.
                progressDialog = ProgressDialogFragment.show(
                    message,
                    context.getSession(),
                    "connecting",
					null
                );
                progressDialog.setCancelable(true);
			});
            // Connecting starts after the dialog's task is posted, so every state task queues
            // behind it.
            cm.connectAsync();
        } catch (Exception e) {
    		// Any exception from creating, renaming, subscribing or starting the connect is logged
    		// and shown as an internal-error alert carrying its localized message.
    		timber.log.Timber.e(e);
            UiThread.post(() -> {
            	ScreenContext context = getSession().getScreenContext();
                final String message = getString(
                    R.string.error_internal_error,
                    e.getLocalizedMessage()
                );
                context.getConnectionManager().showAlert(message, "startClientSession-error");
            });
        }
    }

    @org.androidannotations.annotations.UiThread
    void onConnectionReady(URI serverUri) {
        getSession().forceOnBackPressed();
        getSession().showSession(serverUri);
    }

    void handleQrCode(String code) {
        try {
            JSONObject data = new JSONObject(code);
            int type = data.getInt("t");
            int version = data.getInt("v");
            // A wrong type or version is turned into a JSONException, so it takes the same
            // QR-error path as malformed JSON or a missing key.
            if (type != 1 || version != 3) {
                throw new JSONException("Unsupported QR Code type / version");
            }
            JSONObject qrCode = data.getJSONObject("d");
            gatewayName = qrCode.getString("a");
            // key layout: <4-char prefix><user>:<gateway id>@<rest of the profile name>
            String key = qrCode.getString("v");
            // Example: for the key "ABCDjoe:g42@home", atInd is 11 and colonInd is 7. That gives
            // profile "ABCD"+"home" = "ABCDhome", user from chars 4 to 7 = "joe", and gateway id
            // from chars 8 to 11 = "g42".
            int atInd = key.indexOf('@');
            int colonInd = key.indexOf(':');
            // A key shorter than four characters throws here, and one without ':' throws on the
            // next line because colonInd is -1; both end in the QR-error branch.
            String profile = key.substring(0, 4) + key.substring(atInd + 1);
            String user = key.substring(4, colonInd);

            // The lookup uses the encoded profile and user pair; a match only shows an alert and
            // leaves the stored fields and the connection untouched.
            ConnectionManager cm = model.getRoomController().getProfile(UriFactory.encodeKey(profile, user));
            if (cm != null) {
                final String message = context.getString(
                    R.string.onboarding_alert_profile_already_exists,
                    CollectionUtils.toDisplayString(cm.getClient().getUri())
                );
                getSession().getScreenContext().getConnectionManager().showAlert(message, "scan_profile_duplicate");
            } else {
                // The fields are stored only after the duplicate check, right before
                // startConnection reads them.
                profileName = profile;
                userName = user;
                gatewayId = key.substring(colonInd + 1, atInd);
                startConnection();
            }
        } catch (JSONException | IndexOutOfBoundsException e) {
            // Parse failures and bad key indexes both log the error and ask the session to show
            // the QR error.
            timber.log.Timber.e(e);
            getSession().showQrCodeError();
        }
    }

    @Override
    public void onConnected(ConnectionManager connectionManager) {
        // Each connection outcome removes the listener, so it fires at most once per attempt. The
        // dialog controller keeps the connected profile as the default (this screen shows its own
        // dialogs).
        connectionManager.removeListener(this);
        new ConnectionDialogController<>(getSession()).onConnected(connectionManager);
    }

    @Override
    public void onConnecting(ConnectionManager connectionManager) {

    }

    @Override
    public void onConnectFailed(ConnectionManager connectionManager, String errorMessage) {
        connectionManager.removeListener(this);
        // On the UI thread, this closes the dialog, disposes the state subscription and shows
        // errorMessage in the connection-error alert.
        UiThread.post(() -> {
            ScreenContext context = getSession().getScreenContext();
            progressDialog.dismiss();
            connectionSubscription.dispose();
            context.getConnectionManager().showAlert(
                context.getContext().getString(
                    R.string.connection_error_while_connection,
                    errorMessage
                ),
                "connection-failed");
        });
    }

}
