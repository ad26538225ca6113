/*
 * Tracks whether the network status is Wi-Fi and exposes it as a bindable online visibility.
 * refresh subscribes to the network status stream of the app model's catalogue, and each update
 * notifies the bound view.
 */
package com.daldalix.ui.session.welcome;

import androidx.databinding.Bindable;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.client.api.AppEnvironment;
import com.daldalix.resources.BR;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.FloatingMenuViewModel;

import org.androidannotations.annotations.EBean;

@EBean
class WifiStateViewModel extends FloatingMenuViewModel<WelcomeNavigator> {
    private volatile boolean wifiConnected;

    private void onNetworkChanged(AppEnvironment.NetworkStatus status) {
        // Only WIFI counts as online; any other status hides the online views.
        wifiConnected = (status == AppEnvironment.NetworkStatus.WIFI);
        notifyPropertyChanged(BR.onlineVisibility);
    }

    @Bindable
    public int getOfflineVisibility() {
        // Always maps false, whatever the network state.
        return ViewBindings.toVisibility(false);
    }

    @Bindable
    public int getOnlineVisibility() {
        return ViewBindings.toVisibility(wifiConnected);
    }

    @Override
    public void refresh() {
        super.refresh();

        // Each refresh adds a new subscription owned by this view model's dispose cascade.
        onDisposeCascade(
            DefaultAppModel.getInstance(getContext()).getCatalogue(
            ).observeNetworkStatus(
            ).subscribe(networkStatus -> {
                WifiStateViewModel.this.onNetworkChanged(networkStatus);
            })
        );
    }
}
