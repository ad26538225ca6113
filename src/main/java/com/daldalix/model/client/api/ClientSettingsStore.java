/*
 * Per-account labels, an allow check and removal, each keyed by a ClientConfig.
 */
package com.daldalix.model.client.api;

import com.daldalix.model.connection.ClientConfig;

public interface ClientSettingsStore {
    boolean isAllowed(ClientConfig account);

    String getLabel(ClientConfig account);

    void setLabel(ClientConfig account, String label);

    void remove(ClientConfig account);
}
