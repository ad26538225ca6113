/*
 * Watches the connection monitor's state stream and, when that stream fails, shows a
 * lost-connection alert whose button returns the session to its title entry. Normal emissions are
 * ignored, so only the error path has an effect.
 */
package com.daldalix.ui.connection;

import com.daldalix.resources.R;
import android.app.Activity;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.AlertDialogFragment;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.daldalix.ui.ble.actor.ConnectionMonitor;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ConnectionLostDialogBase extends BaseViewModel<BluetoothScreen>
{
    @Bean
    public ConnectionMonitor connectionMonitor;

    /**
     * Runs after the monitor is injected, because it subscribes to it; the resulting subscription
     * is handed to onDisposeCascade.
     */
    @AfterInject public void observeConnectionLoss()
    {
        // Each error from the state stream shows the alert under the fixed tag bt_connection_tag
        // through the current screen's navigator.
        onDisposeCascade(connectionMonitor.observeConnectionState()
            .subscribe(
                    (result) -> { },
                    (throwable) -> AlertDialogFragment.show(getSession().getScreenContext().getNavigator(), "bt_connection_tag", (dialog, builder) -> {
                        // Button text is resolved through the dialog's activity, while the title
                        // and message use this view model's getString.
                        Activity activity = dialog.getActivity();
                        builder
                            .setTitle(getString(R.string.bt_lost_connection_header))
                            .setMessage(getString(R.string.bt_lost_connection_return_to_start))
                            .setPositiveButton(activity.getString(R.string.bt_go_to_device_list), (dialogInterface, detail) -> {
                                // The button only pops the session back to its title entry; the dialog
                                // itself starts no navigation.
                                getSession().popBackStackToTitle();
                            });
                    }
                )
            )
        );
    }
}
