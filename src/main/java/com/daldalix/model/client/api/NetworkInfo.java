/*
 * A network reading of address, timestamp and type; getType simply forwards to getNetworkType.
 */
package com.daldalix.model.client.api;

import java.util.Date;

public interface NetworkInfo {
    enum NetworkType {
        WIFI,
        TUNNEL,
        OFFLINE
    }

    String getAddress();

    Date getTimestamp();

    NetworkType getNetworkType();

    default NetworkType getType() {
        return getNetworkType();
    }
}
