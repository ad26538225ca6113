/*
 * Base for a navigator-hosted screen that shows full-screen fragments, keeps the drawer and action
 * bar in step with the current fragment, and routes deep links into client sessions. attachTo must
 * run first: it stores the screen context that every navigator, model and context lookup
 * dereferences. It then calls onViewReady, renders the drawer and action bar, shows the initial
 * fragment, records its title and calls onAttached. Subscriptions added through onDisposeCascade
 * are collected in one bag and disposed together. A flagged connection loss arms a watchdog that
 * ends the session if the client is still unauthorized five seconds after losing authorization.
 */
package com.daldalix.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.resources.R;
import com.daldalix.support.DialogFactory;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.UiThread;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.screen.ScreenContext;
import com.daldalix.ui.session.client.ClientSessionPresenter;
import com.daldalix.ui.session.client.dashboard.DashboardViewPagerFragment;
import com.daldalix.ui.session.client.dashboard.DashboardViewPagerFragment_;
import com.daldalix.ui.session.client.usermessages.UserMessagesViewPagerFragment_;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URI;
import java.util.Objects;

/**
 * Base screen that shows full-screen fragments and collects subscriptions
 * that are disposed together with the screen.
 */
public abstract class SessionScreenBase<S extends BaseScreen> implements BaseScreen {

    /**
     * Delay in milliseconds between a non-authorized client state and the watchdog check.
     */
    private static final int CONNECTION_TIMEOUT_MS = 5000;

    /**
     * Deep-link names accepted by navigateTo. The two key constants below are the bundle keys that
     * createArguments writes and the getters read.
     */
    public static final String SECURITY_ACTION = "dashboard.security";
    public static final String USER_MESSAGES_ACTION = "user_messages";
    public static final String SERVER_VID_KEY = "serverVid";
    public static final String USER_ID_KEY = "userId";

    private volatile FullScreenFragment<S> currentFragment;
    private volatile String screenTitle;
    private final DisposableBag disposables = new DisposableBag(this);
    /**
     * Last state from the session client. It is null until the first emission, and isNotAuthorized
     * treats null as not authorized.
     */
    private BscClient.ClientState authState;

    private ProgressDialogFragmentWithCancelListener progressDialog;

    /**
     * The environment of the Screen.
     */
    @Nullable
    private volatile ScreenContext environment;

    /**
     * subscribed makes showFragment subscribe to the client state at most once per instance.
     * connectionLost is set by flagConnectionLoss and cleared when the watchdog shows its dialog.
     */
    private boolean subscribed = false;
    private boolean connectionLost = false;

    @Nullable
    private volatile URI serverUri;


    public SessionScreenBase() {
        this(null);
    }

    public SessionScreenBase(URI serverUri) {

        this.serverUri = serverUri;
    }

    protected abstract String showInitialFragment();

    /**
     * Each non-authorized state posts its own delayed check, so several can be pending. The first
     * one that fires with the client still unauthorized clears the flag, so only that check shows
     * the dialog. Closing the dialog pops back to this screen's title entry and forces a back
     * press.
     */
    private void startConnectionWatchdog() {

        UiThread.postDelayed(CONNECTION_TIMEOUT_MS, () -> {
            if (connectionLost && isNotAuthorized()) {

                connectionLost = false;
                getDialogFactory().showDialogWithDefaultClose(
                        getContext().getString(R.string.connection_error_end_session_due_to_connection_loss,
                                getClass().getSimpleName()),
                        "lost-connection", () -> {

                            popBackStackToTitle();
                            forceOnBackPressed();
                        });

            }
        });
    }

    /**
     * Shows the action bar and sets the title of the current fragment.
     */
    private void updateActionBar() {

        // Nothing happens until a fragment is set, and the title is read only once that fragment
        // is attached to an activity.
        if (currentFragment != null) {

            ActionBar actionBar = this.getNavigator().getActionBar();
            if (!actionBar.isShowing()) {

                actionBar.show();
            }

            if (currentFragment.getActivity() != null) {
                actionBar.setTitle(currentFragment.getActionBarTitle());
            }
        }
    }

    /**
     * Creates the arguments bundle for the session screen with the given vid
     * and user id set as arguments.
     */
    public static Bundle createArguments(@NonNull String serverVid, @NonNull String userId) {

        final Bundle bundle = new Bundle();
        bundle.putString(SERVER_VID_KEY, Objects.requireNonNull(serverVid));
        bundle.putString(USER_ID_KEY, Objects.requireNonNull(userId));
        return bundle;
    }

    /**
     * Extracts the server vid from the screen's bundle, if provided.
     */
    @Nullable
    protected static String getServerVid(@Nullable Bundle arguments) {
        return getBundleString(arguments, SERVER_VID_KEY);
    }

    @Nullable
    protected static String getUserId(@Nullable Bundle arguments) {
        return getBundleString(arguments, USER_ID_KEY);
    }

    /**
     * Puts the created view in the drawer, or disables the drawer if there is none.
     */
    private void renderContent() {

        final View drawerView = this.createView(LayoutInflater.from(
                getContext()
        ));

        if (drawerView != null) {
            this.getNavigator().enableDrawer(drawerView);
        } else {
            this.getNavigator().disableDrawer();
        }
    }

    @Nullable
    private static String getBundleString(@Nullable Bundle arguments, @NonNull String key) {

        // Null arguments and a missing key both yield null.
        if (arguments == null) return null;

        return arguments.getString(Objects.requireNonNull(key), null);
    }

    private void refreshView() {
        this.renderContent();
        this.updateActionBar();
    }

    /**
     * Overridden methods may create and return a view that is shown in the drawer.
     */
    @Nullable
    protected View createView(@NonNull LayoutInflater inflater) {
        return null;
    }

    private boolean isNotAuthorized() {
        return this.authState != BscClient.ClientState.AUTHORIZED;
    }

    private void onAuthStateChanged(BscClient.ClientState authState) {

        this.authState = authState;

        if (isNotAuthorized()) {
            this.startConnectionWatchdog();
        }
    }


    @Override
    public ProgressDialogFragmentWithCancelListener showLoadingDialog() {
        return this.showCancellableLoadingDialog(null);
    }



    @Override
    public boolean navigateTo(String deepLink, Bundle arguments) {

        // Missing values are passed on as null. The method returns true only when a profile exists
        // and the link is one of the two known actions: SECURITY_ACTION with a known vid and user
        // opens the security tab, while an unknown link or profile returns false and leaves the
        // screen unchanged.
        final String serverVid = getServerVid(arguments);
        final String userId = getUserId(arguments);

        final ConnectionManager connectionManager =
                this.getAppModel().getRoomController().getProfileFor(serverVid, userId);

        if (connectionManager != null) {

            // select the tab by deep link
            if (SECURITY_ACTION.equals(deepLink)) {

                this.openSecurityDashboard(connectionManager);
                return true;

            } else if (USER_MESSAGES_ACTION.equals(deepLink)) {

                this.openUserMessages(connectionManager);
                return true;

            }

        }

        return false;
    }

    protected void openSecurityDashboard(ConnectionManager manager) {

        // Clearing first pops back to the title, forces a back press and disposes this screen's
        // subscriptions; then the presenter for the manager's URI is shown.
        this.clear();
        final ClientSessionPresenter presenter =
                new ClientSessionPresenter(manager.getUri(),
                 DashboardViewPagerFragment_.builder()
                .setInitialTab(DashboardViewPagerFragment.DashboardViewPagerTab.SECURITY)
                .setUri(manager.getUri()).build());

        getNavigator().showScreen(presenter);
    }


    @Override
    public void showFullScreen(String reason, FullScreenFragment fragment) {

            // Unlike showFragment, this pushes nothing onto the navigator; it only records the
            // fragment and refreshes the drawer and action bar.
            this.currentFragment = fragment;
            this.refreshView();
    }


    @Override
    @Nullable
    public ScreenContext getScreenContext() {
        return this.environment;
    }

    @Override
    public String showScreen(BaseScreen screen) {

        return getNavigator().showScreen(screen);
    }

    /**
     * Opens the user messages.
     */
    protected void openUserMessages(ConnectionManager manager) {

        this.clear();
        final ClientSessionPresenter presenter = new ClientSessionPresenter(
                manager.getUri(), UserMessagesViewPagerFragment_.builder().build());

        getNavigator().showScreen(presenter);
    }

    protected void setScreenTitle(String title) {

        this.screenTitle = title;
    }

    @Override
    public final void showDebuggingOptions() {
        this.showFragment((FullScreenFragment<S>) (FullScreenFragment) DebuggingOptionsFragment_.builder().build());
    }

    /**
     * Remember that the connection to the device was lost and the screen needs to be
     * closed if it doesn't reconnect.
     */
    protected void flagConnectionLoss() {
        this.connectionLost = true;
    }

    protected FullScreenFragment<S> getCurrentFragment() {
        return this.currentFragment;
    }

    @Override
    public void clear() {

        this.popBackStackToTitle();
        this.forceOnBackPressed();
        this.dispose();
    }

    /**
     * Returns the dialog factory of the screen's environment.
     */
    public DialogFactory getDialogFactory() {
        // The screen context's connection manager is returned as the DialogFactory, so dialogs are
        // shown through it.
        return this.getScreenContext().getConnectionManager();
    }

    @Override
    public void dispose() {
        // Locks the bag, as onDisposeCascade does, so an addition cannot interleave with dispose
        // and reset.
        synchronized (disposables) {
            disposables.dispose();
            disposables.reset();
        }
    }

    @NonNull
    protected MainNavigator getNavigator() {
        // The environment is null until attachTo has been called, so this throws before that.
        return this.environment.getSession();
    }

    @Override
    public void resetToInitialScreen() {

        this.onDetached();
        // onDetached runs before the navigator resets, while the environment is still set.
        this.environment.getSession().resetToInitialScreen();
    }


    /**
     * The data model used for all sessions.
     */
    @NonNull
    protected AppModel getAppModel() {
        return this.environment.getModel();
    }

    @Override
    public Snackbar showSnackbar(String message, int length) {

        // Anchored on the current fragment's view, which must exist, and returned unshown; callers
        // call show() themselves.
        final Snackbar snack = Snackbar.make(this.getCurrentFragment().getView(), message, length);
        snack.getView().setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.snackbar_standard));

        return snack;
    }

    @NonNull
    protected Context getContext() {
        return environment.getContext();
    }

    @Override
    public void popBackStackToTitle() {

        this.getNavigator().popBackStackTo(this.screenTitle);
    }

    @Override
    public boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    @Override
    public boolean isVisible(BaseViewModel viewModel) {

        if (this.currentFragment == null) return false;

        return this.currentFragment.isVisible(viewModel);
    }

    @Override
    @Nullable
    public final URI getCurrentUri() {
        return this.serverUri;
    }

    /**
	 * Shows the given fragment on the screen.
	 */
    protected String showFragment(FullScreenFragment<S> fragment) {

        // After the push, the first showFragment that follows flagConnectionLoss subscribes to the
        // session client's state, if a server URI yields a client. State changes then feed
        // onAuthStateChanged and the watchdog. The pushed fragment becomes current only after
        // that.
        final String title = this.getNavigator().pushFragment(fragment);

        final BscClient sessionClient = this.connectionLost && !subscribed ? getSessionClient() : null;
        if (sessionClient != null) {
            subscribed = true;
            this.onDisposeCascade(sessionClient.observeState().subscribe(this::onAuthStateChanged));
        }

        this.currentFragment = fragment;

        return title;
    }

    /**
     * Checks if the current fragment is of the same type as the given one.
     */
    protected boolean isSameFragmentType(FullScreenFragment<?> fragment) {

        final FullScreenFragment<S> current = this.getCurrentFragment();
        // True when the current fragment's class is the given class or a subclass of it: given a
        // base class with a current subclass it returns true, and the reverse returns false. A
        // current fragment is required.
        return fragment.getClass().isAssignableFrom(current.getClass());
    }

    /**
     * Called when the screen context has been set, before the view is rendered.
     */
    protected void onViewReady() {

        // noop by default
    }

    /**
     * Called after the view has been rendered and the title has been set.
     */
    protected void onAttached() {
        // noop by default
    }

    @Override
    public boolean isTransitioning() {

        return false;
    }

    /**
     * Called before the navigator resets to its initial screen.
     */
    protected void onDetached() {
        // noop by default
    }


    @Override
    public ProgressDialogFragmentWithCancelListener showCancellableLoadingDialog(@io.reactivex.annotations.Nullable Consumer<Boolean> onCancel) {

        return this.showCancellableDialog(
                getContext().getString(R.string.progress_basic_message), onCancel);
	}

	@Override
	public boolean onBackPressed() {

		// Requires a current fragment and leaves the decision to it.
		return this.currentFragment.onBackPressed();
	}

    @Override
    public void onDisposeCascade(Disposable... rxSubscriptions) {
        synchronized (disposables) {
            this.disposables.addAll(rxSubscriptions);
        }
    }

    @Override
    public ProgressDialogFragmentWithCancelListener showCancellableDialog(String message, @io.reactivex.annotations.Nullable Consumer<Boolean> cancelListener) {

        // Only the latest dialog is kept, so dismissLoadingDialog dismisses just that one.
        progressDialog = ProgressDialogFragmentWithCancelListener.show(message, this.getNavigator(), "standard", cancelListener, null);
        progressDialog.setCancelable(true);

        return progressDialog;
    }

    @Override
    public void forceOnBackPressed() {
        this.getNavigator().forceOnBackPressed();
    }

    @Override
    @Nullable
    public BscClient getSessionClient() {

        // Without a server URI there is no client. Otherwise the client comes from the room
        // controller's profile for that URI.
        if (this.getCurrentUri() == null) {
            return null;
        }

        return this.getAppModel().getRoomController().getProfile(this.getCurrentUri()).getClient();
    }

    protected void setServerUri(URI uri) {

        this.serverUri = uri;
    }

    @Override
    public final String attachTo(ScreenContext environment) {

        // Assigned before the hooks below, since getNavigator, getContext and getAppModel read it.
        this.environment = environment;

        this.onViewReady();
        this.refreshView();

        // This title becomes the back-stack target that popBackStackToTitle returns to.
        this.screenTitle = this.showInitialFragment();

        this.onAttached();

        return this.screenTitle;
    }

    @Override
    public synchronized void dismissLoadingDialog() {

        // Dismisses the most recently shown dialog, and logs a warning when none was ever shown.
        if (progressDialog != null) {
            this.progressDialog.dismiss();
        } else {
            timber.log.Timber.w("Tried to dismiss a progressDialog that wasn't there");
        }
    }

    @Override
	public Snackbar showMessage(int messageId, int length) {

        // Same as showSnackbar, but the text comes from a string resource.
        final Snackbar snack = Snackbar.make(this.getCurrentFragment().getView(), this.getContext().getString(messageId), length);
        snack.getView().setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.snackbar_standard));

        return snack;
	}
}
