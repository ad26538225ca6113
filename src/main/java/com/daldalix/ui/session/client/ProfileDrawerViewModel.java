package com.daldalix.ui.session.client;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.drawerlayout.widget.DrawerLayout;

import bsc.sdk.kernel.modules.api.MESSAGE;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.BaseViewModel;

import java.net.URI;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import timber.log.Timber;

/**
 * Drawer actions that change the screen are delayed until the drawer has closed, using a one-shot
 * listener.
 */
@EBean
public class ProfileDrawerViewModel extends BaseViewModel<SessionView> {
    private final DrawerCloseListener drawerListener = new DrawerCloseListener();
    private volatile int connectionState = 0;
    private BscClient client;
    private Runnable pendingAction;

    @Bean
    AppModel appModel;

    /**
     * Only one action can be pending, and a new call replaces the previous one. The listener is
     * added before closeDrawer triggers the close.
     */
    private void runAfterDrawerClose(Runnable runAfterClosed) {
        pendingAction = runAfterClosed;
        getSession().getScreenContext().getNavigator().addDrawerListener(drawerListener);
        getSession().getScreenContext().getNavigator().closeDrawer();
    }

    private void setConnectionState(Integer state) {
        // Null counts are ignored and the last value is kept.
        if (null != state) {
            connectionState = state;
            notifyPropertyChanged(BR.connectionStateText);
            notifyPropertyChanged(BR.connectionCountVisibility);
        }
    }

    public void showImprint(View view) {
        getSession().showImprint();
    }

    @Bindable
    public String getConnectionStateText() {
        return String.valueOf(connectionState);
    }

    @Bindable
    public int getConnectedVisibility() {
        // Counts of zero or less hide the connected indicator.
        return ViewBindings.toVisibility(connectionState > 0);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Bindable
    public int getMessagesVisibility() {
        // appModel must be injected before binding runs, or this throws NullPointerException.
        return ViewBindings.toVisibility(appModel.getRoomController().getRepository().hasModule(MESSAGE.class));
    }

    public void onDashboardClicked(View view) {
        runAfterDrawerClose(getSession()::showDashboard);
    }

    public void onFunctionsClicked(View view) {
        runAfterDrawerClose(getSession()::showFunctions);
    }

    public void onDisconnectClicked(View view) {
        // The session disconnects straight away without waiting for the drawer. The context must
        // be a MainActivity, or the cast throws ClassCastException.
        appModel.getRoomController().stopAll();

        getSession().resetToInitialScreen();
        ((MainActivity) getContext()).removeConnectionState();
    }

    public void onMyHomeClicked(View view) {
        runAfterDrawerClose(getSession()::showMyHome);
    }

    @Override
    public void refresh() {
        super.refresh();

        client = getSession().getSessionClient();

        onDisposeCascade(
                client.getUserMessageRepository().observeUnreadCount().subscribe(this::setConnectionState));

        // Refreshing drops any action that was queued but has not run yet.
        pendingAction = null;
    }

    public void onUserMessagesClicked(View view) {
        runAfterDrawerClose(getSession()::openUserMessages);
    }

    // The drawer's log-out entry under the name its layout binds.
    public void onLogOutClicked(View view) {
        onDisconnectClicked(view);
    }

    public void onDeleteClicked(View view) {
        SessionView session = getSession();
        Resources resources = getContext().getResources();

        session.getScreenContext().getDialogs().showConfirmDialog(
                resources.getString(R.string.profiles_btn_delete_profile),
                resources.getString(R.string.profiles_confirm_delete_profile, new CollectionUtils(client.getName()).getText()),
                resources.getString(android.R.string.yes),
                resources.getString(android.R.string.no),
                () -> {
                    try {
                        // The session's screens read the profile's client until the session
                        // has closed (posted), so the profile goes after that.
                        URI uri = session.getCurrentUri();
                        session.resetToInitialScreen();
                        UiThread.post(() -> appModel.getRoomController().removeProfile(uri));
                    } catch (Exception e) {
                        Timber.e(e);
                        session.getScreenContext().getDialogs().showErrorDialog(e.getLocalizedMessage(), "delete-failed");
                    }
                });
    }

    private class DrawerCloseListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerSlide(@NonNull View view, float v) {
        }

        @Override
        public void onDrawerOpened(@NonNull View view) {
        }

        @Override
        public void onDrawerClosed(@NonNull View view) {
            // The action runs once and is then cleared. The listener removes itself, so later
            // drawer closes have no effect.
            if (null != pendingAction) {
                pendingAction.run();
                pendingAction = null;
            }

            getSession().getScreenContext().getNavigator().removeDrawerListener(this);
        }

        @Override
        public void onDrawerStateChanged(int i) {
        }
    }
}
