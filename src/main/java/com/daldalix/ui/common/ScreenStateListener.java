/*
 * Receives client state changes, network info and end-of-loading events for a screen.
 */
package com.daldalix.ui.common;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.NetworkInfo;

public interface ScreenStateListener {
    void onState(BscClient.ClientState state);

    void onState(NetworkInfo state);

    void onLoadingDataDone(Boolean value);
}
