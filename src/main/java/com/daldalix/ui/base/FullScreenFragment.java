/*
 * Base for full-screen fragments that keeps the app bar title and a connection status in step with
 * the session. For ModelScreen sessions, onResume subscribes to the session client's state and
 * network streams. The network value rebuilds connectionText, and the connection menu action
 * either starts a connection or shows that text. Titles come from setActionBarTitle or a bound
 * observable and are applied on the UI thread, with null hiding the bar. An attached loading
 * indicator makes hasFinishedLoadingData wait for it as well, and each subscription is tied to the
 * fragment's disposal through onDisposeCascade.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.NetworkInfo;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.ToggleLabel;
import com.daldalix.support.UiThread;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.screen.ModelScreen;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import java.net.URI;

public abstract class FullScreenFragment<S extends BaseScreen> extends BaseFragment<S> {

    /**
     * Holds the client-state and network subscriptions made in onResume; it is created in onCreate
     * and disposed together with the fragment.
     */
    private volatile DisposableBag clientSubscriptions;
    private volatile NetworkInfo discoveryState;
    private volatile BscClient.ClientState connectionStatus;
    private volatile boolean synchronousAddingEnabled;
    private volatile String actionBarTitle;
    /**
     * Shown by the connection action until the first network value replaces it.
     */
    private volatile String connectionText = "N/A";
    private volatile boolean dataLoaded;
    private ToggleLabel loadingObserver;
    private Observable<String> titleSource;
    private volatile Disposable titleSubscription;

    protected boolean hasTabSession() {
        return getSession() instanceof ModelScreen;
    }

    /**
     * The update is posted so the action bar is only touched on the UI thread; a null title hides
     * the bar instead of setting a title.
     */
    protected void updateActionBarTitle() {
        UiThread.post(() -> {
            if (actionBarTitle != null)
                getActionBar().setTitle(actionBarTitle);
            else
                getActionBar().hide();
        });
    }

    public final String getActionBarTitle() {
        return actionBarTitle;
    }

    private ActionBar getActionBar() {
        return getSession().getScreenContext().getNavigator().getActionBar();
    }

    /**
     * True only once dataLoaded is set and, if a loading indicator was attached, that indicator
     * reports on.
     */
    public boolean hasFinishedLoadingData() {
        return dataLoaded && (loadingObserver == null || loadingObserver.isOn());
    }

    public boolean isSynchronousAddingEnabled() {
        return synchronousAddingEnabled;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resets per-instance state; an empty title rather than null keeps the action bar visible.
        synchronousAddingEnabled = false;
        actionBarTitle = "";
        connectionStatus = null;
        discoveryState = null;
        loadingObserver = null;
        dataLoaded = false;

        clientSubscriptions = new DisposableBag(this + ":clientSubscriptions");
        onDisposeCascade(clientSubscriptions);

        // Opts in to options-menu callbacks such as onPrepareOptionsMenu and
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_connection) {
            toggleConnection();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void toggleConnection() {
        // discoveryState is null until the network observable emits, which happens only in
        // onResume for a ModelScreen session, so before then the status text is shown instead.
        if (discoveryState != null && discoveryState.getNetworkType() != NetworkInfo.NetworkType.OFFLINE && connectionStatus == BscClient.ClientState.DISCONNECTED) {
            final URI uri = getSession().getCurrentUri();
            ConnectionManager connectionManager = getSession().getScreenContext().getModel().getRoomController().getProfile(uri);
            // getProfile may return null for the current URI, in which case the tap is only
            // logged.
            if (connectionManager != null) {
                connectionManager.connectAsync();
                // The snackbar text is a stand-alone status message; Snackbar.LENGTH_SHORT is passed as
                // the duration argument.
                getSession().showMessage(R.string.client_state_connecting, Snackbar.LENGTH_SHORT).show();
            }
            else
                Timber.w("Profile is null for client URI %s -- ignoring.", uri);
        }
        else
            getSession().showSnackbar(connectionText, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Attaches a loading indicator to the given view model.
     */
    protected void attachLoadingIndicator(Observable<Boolean> live,
                                          final ResourceViewModel<S> viewModel,
                                          int messageResId,
                                          int titleResId) {
        // Replaces any earlier indicator; the view model reads its resources through it and is
        // refreshed on every state change it reports.
        this.loadingObserver = new ToggleLabel(live, messageResId, titleResId, getContext());

        viewModel.setResourceProvider(loadingObserver);

        loadingObserver.setStateListener(on -> {
            viewModel.onRefresh();
        });

        onDisposeCascade(loadingObserver);
    }

    /**
     * Asks the activity's view model to re-publish its current state each time the menu is
     * prepared; the context must be a MainActivity or the cast throws.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        ((MainActivity) getContext()).viewModel.notifyCurrentState();
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Stores the source so onResume can reapply its current value, and disposes the previous title
     * subscription before subscribing to the new one.
     */
    protected final synchronized void bindTitleSource(Observable<String> title) {
        this.titleSource = title;

        if (titleSubscription != null)
            titleSubscription.dispose();

        // Title updates are observed on the scheduler from AndroidSchedulers.mainThread() before they reach
        // setActionBarTitle.
        titleSubscription = title.subscribeOn(AndroidSchedulers.mainThread()).subscribe(this::setActionBarTitle);
        onDisposeCascade(titleSubscription);
    }

    /**
     * Sets the app bar title.
     */
    public final void setActionBarTitle(String title) {
        // Equal titles are skipped to avoid a redundant post; a null title is always applied,
        // because equals is only called when the current title is non-null and never matches null.
        if (this.actionBarTitle != null && this.actionBarTitle.equals(title))
            return;

        this.actionBarTitle = title;
        updateActionBarTitle();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only ModelScreen sessions have a client to observe; other screens keep the default
        // status text.
        if (hasTabSession()) {
            BscClient c = getSession().getSessionClient();
            clientSubscriptions.addAll(c.observeClientState().subscribe(this::setConnectionStatus),
                    c.observeNetwork().subscribe(this::setDiscoveryState));
        }

        // Reapplies the bound source's current value each time the fragment comes back to the
        // foreground.
        if (titleSource != null)
            setActionBarTitle(CollectionUtils.currentValue(titleSource));
    }

    private void setConnectionStatus(BscClient.ClientState state) {
        this.connectionStatus = state;
    }

    /**
     * Each network value also rebuilds connectionText, so toggleConnection shows the latest
     * description.
     */
    private void setDiscoveryState(NetworkInfo state) {
        this.discoveryState = state;
        updateConnectionText();
    }

    private void updateConnectionText() {
        if (discoveryState == null) {
            Timber.w("Discovery state is null!");
            return;
        }

        NetworkInfo.NetworkType type = discoveryState.getNetworkType();

        // Example: a TUNNEL network gives the quickcon text, while a type outside the three
        // handled cases is logged and formatted into the undefined-status string.
        switch (type) {
            case WIFI:
                connectionText = getString(R.string.connection_connected_locally);
                break;
            case TUNNEL:
                connectionText = getString(R.string.connection_connected_via_quickcon);
                break;
            case OFFLINE:
                connectionText = getString(R.string.connection_disconnected);
                break;
            default:
                Timber.w("Unexpected connection status: %s", type);
                connectionText = getString(R.string.connection_connected_status_undefined, type);
                break;
        }
    }

    public void setSynchronousAddingEnabled(boolean enabled) {
        this.synchronousAddingEnabled = enabled;
    }

    public boolean canNavigateTopLevel() {
        return true;
    }
}
