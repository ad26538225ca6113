package com.daldalix.ui.common;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.NetworkInfo2;

/**
 * Receives client state, network state and the end of data loading.
 */
public interface ScreenStateListener {
    void onState(BscClient.ClientState state);

    void onState(NetworkInfo2 state);

    void onLoadingDataDone(Boolean value);
}
