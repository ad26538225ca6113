/*
 * Bundles what screens need from their host: the app model, the navigator, the host activity and
 * its runtime permissions, a dialog factory built on the navigator, and a persisted default client
 * URI. Many accessors are aliases. Several names each return the same model, navigator or dialog
 * factory, and getContext and getAndroidContext both return the host activity. The default URI is
 * kept in a private SharedPreferences file named after this class, so it survives process
 * restarts.
 */
package com.daldalix.ui.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.daldalix.model.AppModel;
import com.daldalix.model.PermissionRequester;
import com.daldalix.support.DialogFactory;
import com.daldalix.ui.base.BaseActivity;
import com.daldalix.ui.base.MainNavigator;

import io.reactivex.Observable;

import timber.log.Timber;

import java.net.URI;
import java.util.Objects;

public class ScreenContext {
    /**
     * Key under which setDefaultClientUri stores the URI string and getDefaultClientUri reads it.
     */
    private static final String DEFAULT_CLIENT_URI_KEY = "default_client_uri";
    @NonNull
    private final AppModel model;
    @NonNull
    private final MainNavigator navigator;
    @NonNull
    private final BaseActivity hostActivity;
    @NonNull
    private final PermissionRequester permissions;
    @NonNull
    private final DialogFactory dialogFactory;

    /**
     * All three arguments are required; requireNonNull throws NullPointerException during
     * construction if any is null.
     */
    public ScreenContext(@NonNull AppModel model, @NonNull MainNavigator navigator, @NonNull BaseActivity hostActivity) {
        this.model = Objects.requireNonNull(model);
        this.navigator = Objects.requireNonNull(navigator);
        this.hostActivity = Objects.requireNonNull(hostActivity);
        // Read once and kept here, so every later getPermissions call returns this same object.
        this.permissions = this.hostActivity.getRuntimePermissions();
        // One dialog factory per context, shared by every dialog accessor below.
        this.dialogFactory = new DialogFactory(navigator);
    }

    private SharedPreferences getPreferences() {
        // The preferences are looked up by name on each call, and the class's canonical name gives
        // this context its own file.
        return hostActivity.getSharedPreferences(ScreenContext.class.getCanonicalName(), Context.MODE_PRIVATE);
    }

    public void setDefaultClientUri(URI uri) {
        SharedPreferences.Editor edit = getPreferences().edit();
        // uri must be non-null, because toString is called on it.
        edit.putString(DEFAULT_CLIENT_URI_KEY, uri.toString());
        // apply writes to disk in the background; later reads through the same preferences see the
        // value at once.
        edit.apply();
    }

    @NonNull
    public Context getContext() {
        return this.hostActivity;
    }

    public URI getDefaultClientUri() {
        try {
            SharedPreferences preferences = getPreferences();
            // Without the key the method falls through and returns null, just as it does after any
            // exception.
            if (preferences.contains(DEFAULT_CLIENT_URI_KEY)) {
                String uriString = preferences.getString(DEFAULT_CLIENT_URI_KEY, null);
                // A stored string that is not a valid URI makes the URI constructor throw; the
                // exception is logged and the method returns null.
                return new URI(uriString);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return null;
    }

    /**
     * Returns the shared dialog factory, the same object that getDialogs, dialogs, getAlerts and
     * the other dialog getters return.
     */
    @NonNull
    public DialogFactory getConnectionManager() {
        return dialogFactory;
    }

    @NonNull
    public MainNavigator getSession() {
        return navigator;
    }

    @NonNull
    public AppModel getModel() {
        return model;
    }

    @NonNull
    public PermissionRequester getPermissions() {
        return permissions;
    }

    @NonNull
    public Observable<BaseActivity.ActivityResult> observeActivityResults() {
        // Passes through the host activity's stream of activity results; activityResults delegates
        // here.
        return hostActivity.observeActivityResults();
    }

    @NonNull
    public Context getAndroidContext() {
        return this.hostActivity;
    }

    @NonNull
    public Resources getResources() {
        return this.hostActivity.getResources();
    }

    @NonNull
    public AppModel getAppModel() {
        return model;
    }

    @NonNull
    public MainNavigator getNavigator() {
        return navigator;
    }

    @NonNull
    public MainNavigator getDialogHost() {
        return navigator;
    }

    @NonNull
    public DialogFactory getDialogs() {
        return dialogFactory;
    }

    @NonNull
    public DialogFactory dialogs() {
        return dialogFactory;
    }

    @NonNull
    public DialogFactory getAlerts() {
        return dialogFactory;
    }

    @NonNull
    public DialogFactory getDialogFactory() {
        return dialogFactory;
    }

    @NonNull
    public Observable<BaseActivity.ActivityResult> activityResults() {
        return observeActivityResults();
    }

    @NonNull
    public MainNavigator getHostActivity() {
        return navigator;
    }

    @NonNull
    public androidx.fragment.app.FragmentManager getFragmentManager() {
        // The fragment manager comes from the host activity, so fragments go into that activity's
        // support fragment manager.
        return hostActivity.getSupportFragmentManager();
    }

    @NonNull
    public DialogFactory getDialogController() {
        return dialogFactory;
    }

    @NonNull
    public DialogFactory getDialogHelper() {
        return dialogFactory;
    }

    @NonNull
    public AppModel getClientModel() {
        return model;
    }

    @NonNull
    public AppModel getDeviceRepository() {
        return model;
    }
}
