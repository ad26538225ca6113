/*
 * Backs the profile settings panel of a session. refresh takes the session client and subscribes
 * to its connected and client-state streams, which drive the visibility and tint bindings. The
 * click handlers open dialogs through the session's navigator for location, renaming, QR code and
 * password changes, and send their results back to the session client. A hidden count of title
 * taps switches the title to its debug form and logs out. Handlers that read the session field
 * need refresh to have run first, since that field is only set there.
 */
package com.daldalix.ui.session.client;

import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.BaseApp;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.device2.GeoLocationDevice;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.QrCodeBuilder;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.RenameDialogFragment;
import com.daldalix.ui.base.RenameDialogFragment_;
import com.daldalix.ui.screen.bluetooth.BluetoothScreenImpl;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

@EBean
public class ProfileSettingsViewModel extends BaseViewModel<SessionView> {
    /**
     * Written by the connected stream's subscription and read by the binding getters, hence
     * volatile.
     */
    private volatile boolean connected = false;
    /**
     * Set only by the client-state subscription in refresh; disconnect checks it before opening
     * user management.
     */
    private volatile boolean authorized = false;
    private BscClient session;
    private Boolean debugUnlocked = false;
    private int tapCount = 0;

    /**
     * A null emission counts as disconnected. The connected (which the authorized one reads),
     * offline and online bindings are notified here.
     */
    private void setConnected(Boolean connected) {
        this.connected = connected != null && connected;
        notifyPropertyChanged(BR.connectedVisibility);
        notifyPropertyChanged(BR.offlineVisibility);
        notifyPropertyChanged(BR.onlineVisibility);
    }

    /**
     * Result listener of the set-location dialog. It casts the session field to ServerClient, so
     * it needs a session client of that type. On success a snackbar shows the new latitude and
     * longitude. Any exception from sendLocation, or from building that message, is logged and
     * shown in an error dialog tagged geolocation-failed.
     */
    private void applyLocation(Location location) {
        GeoLocationDevice locationDevice = ((ServerClient) session).getLocationDevice();

        try {
            locationDevice.sendLocation(location);

            String errorMessage = context.getString(R.string.location_notification_new_location_set,
                    String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            getSession().showSnackbar(errorMessage, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
            getSession().getScreenContext().getDialogs().showErrorDialog(e.getLocalizedMessage(), "geolocation-failed");
        }

    }

    public void openDetailsScreen(View view) {
        getSession().showScreen(new BluetoothScreenImpl());
    }

    public void onTitleTap(View view) {
        // a tap while unlocked locks again; the fifth tap otherwise unlocks and logs out
        if (debugUnlocked) {
            tapCount = 0;
            debugUnlocked = false;
        } else {
            // Starting from tapCount 0, taps one to four only raise the count, and the fifth makes
            // it 5, which passes the check. The count is reset only by the next tap, which locks
            // again.
            tapCount++;

            if (tapCount > 4) {
                debugUnlocked = true;
                logout(null);
            }
        }

        // The title binding is refreshed on every tap, since getTitle reads debugUnlocked.
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public int getHiddenVisibility() {
        return ViewBindings.toVisibility(false);
    }

    @Bindable
    public String getTitle() {
        return BaseApp.getInstance().getVersionInfo(debugUnlocked);
    }

    @Bindable
    public int getConnectedVisibility() {
        return ViewBindings.toVisibility(connected);
    }

    @Bindable
    public int getDisconnectedVisibility() {
        return ViewBindings.toVisibility(false);
    }

    @Bindable
    public int getAuthorizedVisibility() {
        return ViewBindings.toVisibility(connected);
    }

    /**
     * Reads session.isAdmin(); a null session, as before refresh, gives false. The offline and
     * online bindings both derive from this value.
     */
    public boolean isConnected() {
        return null != session && session.isAdmin();
    }

    @Bindable
    public int getOfflineVisibility() {
        return ViewBindings.toVisibility(!isConnected());
    }

    @Bindable
    public int getOnlineVisibility() {
        return ViewBindings.toVisibility(isConnected());
    }

    @Bindable
    public int getTintColor() {
        // authorized is only updated by the client-state subscription in refresh, which rebinds
        // the tint when that value changes.
        return getColorOrZero(authorized ? R.color.telnevex_blue_dark : R.color.darken);
    }

    public void openSetLocationDialog(View view) {
        // Reads the session client from getSession() at click time rather than from the session
        // field; the dialog's result comes back through applyLocation.
        GeoLocationDevice locationDevice = ((ServerClient) getSession().getSessionClient()).getLocationDevice();

        SetLocationDialogFragment dialogFragment = SetLocationDialogFragment_.builder().build();
        dialogFragment.setResultListener(this::applyLocation);
        dialogFragment.setSession(getSession());
        dialogFragment.setServerInterface(locationDevice);
        getSession().getScreenContext().getNavigator().showDialog(dialogFragment, "set-location");
    }

    public void renameProfile(View view) {
        // The old name shown in the dialog comes from the session field, while the rename goes to
        // the session client fetched at click time.
        RenameDialogFragment dialogFragment = RenameDialogFragment_.builder()
                .setOldName(CollectionUtils.getDisplayName(session.getName())).build();
        getSession().getScreenContext().getNavigator().showDialog(
                dialogFragment.setResultListener(getSession().getSessionClient()::rename),
                "rename-profile");
    }

    @Override
    public void refresh() {
        super.refresh();

        // Each refresh replaces the session and adds two new subscriptions to the disposal
        // cascade.
        session = getSession().getSessionClient();

        // Errors on the client-state stream are logged through Timber; the connected subscription
        // is given no error handler.
        onDisposeCascade(
                session.observeConnected().subscribe(this::setConnected),
                session.observeClientState().subscribe(clientState -> {
                    // Any state other than AUTHORIZED clears the flag, including a later loss of
                    // authorization, and both branches rebind the tint.
                    if (BscClient.ClientState.AUTHORIZED == clientState) {
                        authorized = true;
                        notifyPropertyChanged(BR.tintColor);
                    } else {
                        authorized = false;
                        notifyPropertyChanged(BR.tintColor);
                    }
                }, Timber::e)
        );
    }

    public void showQrCode(View view) {
        QrCodeBuilder builder = new QrCodeBuilder();

        String userName = session.getUser();
        // The QR code combines the stored user, the session key and the password read through the
        // ServerClient cast; when generate returns null, no dialog opens.
        String password = ((ServerClient) session).getStoredPassword();

        Bitmap image = builder.generate(getSession(), userName, getSession().getSessionClient().getSessionKey(), password);

        if (null != image) {
            ShowQRCodeDialogFragment dialogFragment = ShowQRCodeDialogFragment_.builder().build();

            dialogFragment.setImage(image);
            dialogFragment.setUserName(userName);
            getSession().getScreenContext().getNavigator().showDialog(dialogFragment, "show-qrcode");
        }
    }

    public void disconnect(View view) {
        // When not authorized, the click does nothing.
        if (authorized) {
            getSession().getScreenContext().getNavigator().closeDrawer();
            getSession().showUserManagement();
        }
    }

    public void changePassword(View view) {
        ChangePasswordDialogFragment dialogFragment = ChangePasswordDialogFragment_.builder().build();
        dialogFragment.setSession(getSession());
        dialogFragment.setResultListener(password -> {
            BscClient serverSession = getSession().getSessionClient();

            // The success callback posts the snackbar through UiThread.run. The error path logs
            // the failure and formats its message into the localized template shown in the error
            // dialog.
            serverSession.changePassword(password)
                    .subscribe(() -> UiThread.run(() -> getSession()
                                    .showMessage(R.string.profiles_alert_password_change_success, Snackbar.LENGTH_SHORT)
                                    .show()),
                            error -> {
                                Timber.e(error, "Changing the password failed.");

                                getSession().getScreenContext().getDialogs().showErrorDialog(String.format(
                                        context.getString(R.string.profiles_error_password_change_failed), error.getLocalizedMessage()),
                                        "changing-password-failed");
                            });
        });

        getSession().getScreenContext().getNavigator().showDialog(dialogFragment, "change-password");
    }

    public void logout(View view) {
        // The session is cleared before the debugging options are shown.
        getSession().getSessionClient().clearSession();
        getSession().showDebuggingOptions();
    }
}
