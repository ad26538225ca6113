package com.daldalix.model.connection;

import com.daldalix.model.client.api.NetworkInfo;

import java.util.Date;

/**
 * Immutable snapshot of how a client was last reached: network type, time of change and host
 * address.
 */
public class ClientDiscoveryState implements NetworkInfo {
    private String hostAddress;
    private NetworkType connectivity;
    private Date lastChanged;

    ClientDiscoveryState(NetworkType type,
                         Date changed,
                         String address) {
        connectivity = type;
        lastChanged = changed;
        hostAddress = address;
    }

    @Override
    public String getAddress() {
        return hostAddress;
    }

    @Override
    public Date getTimestamp() {
        return lastChanged;
    }

    @Override
    public NetworkType getNetworkType() {
        return connectivity;
    }

    /**
     * Equality ignores lastChanged, so two states that differ only in timestamp compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Subclasses also pass this check. connectivity must be non-null on both sides, otherwise
        // this throws.
        if (obj == null || !ClientDiscoveryState.class.isAssignableFrom(obj.getClass())) return false;
        ClientDiscoveryState other = (ClientDiscoveryState) obj;

        if (!connectivity.equals(other.connectivity)) return false;

        if (hostAddress == null && other.hostAddress != null) return false;
        if (hostAddress != null && other.hostAddress == null) return false;

        // Two null addresses with the same connectivity count as equal.
        if (hostAddress == null && other.hostAddress == null) return true;

        return hostAddress.equals(other.hostAddress);
    }

    @Override
    public String toString() {
        // State from VID lookups carries no timestamp, so the shorter format is used.
        if (lastChanged == null) {
            return String.format("[ClientDiscoveryState: {connectivity: %s | hostAddress: %s }]",
                    connectivity.toString(), hostAddress);
        }

        return String.format("[ClientDiscoveryState: {connectivity: %s | lastChanged: %s | hostAddress: %s }]",
                connectivity.toString(), lastChanged.toString(), hostAddress);
    }
}
