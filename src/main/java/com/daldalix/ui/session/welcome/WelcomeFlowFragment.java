/*
 * Welcome host acting as its own WelcomeNavigator. It gates actions behind a one-time EULA
 * acceptance kept in shared preferences, opens the connect, help and setup screens, and chooses
 * the initial fragment. When profiles exist, showInitialFragment picks an auto-mode client,
 * registers as connection listener, subscribes to its state and starts an asynchronous connect
 * behind a progress dialog while showing the profile picker. On AUTHORIZED the dialog closes and a
 * ClientSessionPresenter is described; onConnectFailed closes the dialog and shows an alert. With
 * no profiles the welcome fragment is shown instead.
 */
package com.daldalix.ui.session.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;

import com.daldalix.BaseApp;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionDialogController;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.UiThread;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.ProgressDialogFragment;
import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.screen.ScreenContext;
import com.daldalix.ui.session.addbundle.AddBundlePresenter;
import com.daldalix.ui.session.client.ClientSessionPresenter;
import com.daldalix.ui.session.client.SessionView;
import com.daldalix.ui.session.connect.ConnectFlowPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import java.net.URI;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class WelcomeFlowFragment extends SessionScreenBase<WelcomeNavigator> implements WelcomeNavigator, ConnectionManager.ConnectionListener {
    /**
     * Written only on acceptance; isEulaAccepted defaults to false, so a fresh install always gets
     * the dialog.
     */
    private static final String EULA_ACCEPTED_KEY = "wasEulaAccepted";

    private final static String DEFAULT_FRAGMENT_PREFIX = "default_initial_fragment.";

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int STATE_DISCONNECTED = 4;

    private static final String PROFILE_PICKER_CLASS_NAME = SessionView.class.getCanonicalName();
    private ProgressDialogFragment connectingDialog;
    private Disposable connectionSubscription;

    /**
     * Renders the EULA as HTML in a confirm dialog, with a callback given only for accept, which
     * stores the flag and then runs the continuation. If loading or showing throws, the error is
     * logged and shown as an internal-error alert, and the continuation does not run.
     */
    private void showEulaDialog(Runnable continuation) {
        try {
            Context ctx = getContext();
            String eulaText = BaseApp.getInstance().getDeviceResources().getEula();

            getScreenContext().getConnectionManager().showConfirmDialog(
                    null,
                    Html.fromHtml(eulaText),
                    ctx.getString(R.string.btn_accept_eula),
                    ctx.getString(R.string.btn_decline_eula),
                    () -> {
                        SharedPreferences.Editor ed = getPreferences().edit();
                        ed.putBoolean(EULA_ACCEPTED_KEY, true);
                        ed.apply();
                        continuation.run();
                    });
        } catch (Exception e) {
            Timber.e(e, "Couldn't display EULA!");

            getScreenContext().getConnectionManager().showAlert(
                    getContext().getString(R.string.error_internal_error, e.getLocalizedMessage()), "io-error");
        }
    }

    /**
     * Keeps clients whose mode is AUTO; the HashSet drops duplicates and has no defined iteration
     * order.
     */
    private Collection<BscClient> filterAutoProfiles(Collection<ConnectionManager> controllers) {
        Set<BscClient> autoBundles = new HashSet<>();

        for(ConnectionManager pm: controllers) {
            BscClient profile = pm.getClient();

            if (CollectionUtils.nonNull(profile.getMode()) == BscClient.ClientMode.AUTO) {
                autoBundles.add(profile);
            }
        }

        return autoBundles;
    }

    /**
     * Returns null when no client is in auto mode. Otherwise the client whose URI equals the
     * default client URI wins: with auto clients A and B and the default URI of B, B is returned.
     * With no default or no match, the first element the set yields is used.
     */
    private BscClient pickProfile(Collection<ConnectionManager> controllers) {
        Collection<BscClient> autoBundles = filterAutoProfiles(controllers);

        if (autoBundles.isEmpty()) {
            return null;
        }

        // Look for the default bundle
        URI defaultProfileUri = getScreenContext().getDefaultClientUri();
        if (defaultProfileUri != null) {
            for(BscClient b: autoBundles) {
                if (defaultProfileUri.equals(b.getUri())) {
                    return b;
                }
            }
        }

        // Pick the first one
        return autoBundles.iterator().next();
    }

    /**
     * The preferences file is named after WelcomeScreenViewModel's canonical class name and opened
     * in private mode.
     */
    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(WelcomeScreenViewModel.class.getCanonicalName(), Context.MODE_PRIVATE);
    }

    private boolean isEulaAccepted() {
        SharedPreferences p = getPreferences();
        return p.getBoolean(EULA_ACCEPTED_KEY, false);
    }

    @Override
    public void showFullScreen(String title, FullScreenFragment fragment) {
        super.showFullScreen(title, fragment);

        // A welcome fragment shown while the profile list is non-empty is popped again at once.
        if (fragment instanceof WelcomeFragment) {
            if (!CollectionUtils.nonNull(getAppModel().getRoomController().profilesObservable()).isEmpty()) {
                getScreenContext().getSession().popScreen();
            }
        }
    }

    @Override
    public void runWhenReady(Runnable continuation) {
        if (isEulaAccepted()) {
            continuation.run();
        } else {
            showEulaDialog(continuation);
        }
    }

    @Override
    public void openProfiles() {
        showScreen(new ConnectFlowPresenter(true));
    }

    @Override
    protected String showInitialFragment() {
        // With profiles present the profile picker is shown whether or not an auto profile was
        // found, and an auto profile also gets a background connect. Without profiles, getTitle
        // shows the welcome fragment.
        Collection<ConnectionManager> controllers = CollectionUtils.nonNull(getAppModel().getRoomController().profilesObservable());

        if ((controllers != null) &&!controllers.isEmpty()) {
            // Select the default profile or the first auto-connect one
            BscClient profile = pickProfile(controllers);
            if (profile != null) {
                ConnectionManager clientController = getScreenContext().getModel().getRoomController().getProfile(profile.getUri());

                // Show progress dialog
                UiThread.post(() -> {
                    ScreenContext screenContext = getScreenContext();
                    connectingDialog = ProgressDialogFragment.show(
                            screenContext.getContext().getString(R.string.connection_progress_connection_to_gateway,
                                    new CollectionUtils(profile.observeUser()).get()),
                            screenContext.getSession(), "connecting", null);
                    connectingDialog.setCancelable(true);
                });

                clientController.addListener(this);

                // onDisposeCascade ties the subscription to this screen, and the field lets
                // onConnectFailed dispose it; states other than the two below are ignored.
                onDisposeCascade(
                        connectionSubscription = clientController.getClient().observeClientState(
                        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
                        ).observeOn(AndroidSchedulers.mainThread()
                        ).subscribe(clientState -> {
                            switch (clientState) {
                                // closeWithCallback defers the work until the dialog has closed.
                                // The profile becomes MainActivity's connection state listener
                                // before the session screen is described.
                                case AUTHORIZED:
                                    UiThread.post(() -> {
                                        connectingDialog.closeWithCallback(() -> {
                                            MainActivity activity = (MainActivity) getScreenContext().getContext();
                                            activity.observeDownloadData();
                                            activity.setConnectionStateListener(profile);

                                            getNavigator().describeScreen(new ClientSessionPresenter(profile.getUri()));
                                        });
                                    });
                                    break;
                                // Once authorizing starts, the message changes and the dialog can
                                // no longer be cancelled.
                                case AUTHORIZING:
                                    connectingDialog.setMessage(getScreenContext().getContext().getString(R.string.client_state_authorizing));
                                    connectingDialog.setCancelable(false);
                                    break;
                            }
                        }, e -> e.printStackTrace()));

                clientController.connectAsync();

                return showFragment(ProfilePickerFragment_.builder().build());
            }

            return showFragment(ProfilePickerFragment_.builder().build());
        }
        return getTitle();
    }

    @Override
    public void openHelp() {
        showScreen(new ConnectFlowPresenter(false));
    }

    @Override
    public void onConnected(ConnectionManager controller) {
        controller.removeListener(this);
        // The dialog controller keeps the connected profile as the default (this screen shows its
        // own dialogs).
        new ConnectionDialogController<>(this).onConnected(controller);
    }

    @Override
    public String getTitle() {
        // Shows the welcome fragment as a side effect and returns showFragment's result.
        return showFragment(WelcomeFragment_.builder().build());
    }

    @Override
    public void onConnecting(ConnectionManager controller) {

    }

    @Override
    public void onConnectFailed(ConnectionManager controller, String error) {
        controller.removeListener(this);

        UiThread.post(() -> {
            ScreenContext screenContext = getScreenContext();
            // The subscription is disposed only after the dialog has closed, and then the error
            // alert is shown.
            connectingDialog.closeWithCallback(() -> {
                connectionSubscription.dispose();

                screenContext.getConnectionManager().showAlert(
                        screenContext.getContext().getString(R.string.connection_error_while_connection, error),
                        "connection-failed");
            });
        });
    }

    @Override
    public void openSetup() {
        showScreen(AddBundlePresenter.empty());
    }

    @Override
    public boolean isTransitioning() {
        // Always reports true.
        return true;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        // The back button is hidden once this screen's view is ready.
        getNavigator().setBackButtonVisible(false);
    }
}
