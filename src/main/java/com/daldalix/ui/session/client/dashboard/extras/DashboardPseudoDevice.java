/*
 * Base for dashboard pseudo devices, which are device-like entries identified by an id contained
 * in their URI text. createFor picks the concrete kind by searching the URI string for a known id.
 * pin, unpin and isPinned delegate to the session's device manager using the stored URI.
 * Subclasses provide the icon, activity state and active-count streams.
 */
package com.daldalix.ui.session.client.dashboard.extras;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device2.DeviceActions;
import com.daldalix.model.device3.DeviceRepositoryImpl;

import io.reactivex.Observable;

import java.net.URI;

public abstract class DashboardPseudoDevice implements DeviceActions {
    /**
     * Position matters: other classes compare against index 0 for lights and index 1 for windows
     * and doors.
     */
    public static final String[] PSEUDO_DEVICE_IDS = new String[] {
            "dashboardLightsPseudoDeviceId",
            "dashboardWindowsAndDoorsPseudoDeviceId"
    };

    protected BscClient session;
    protected URI uri;
    protected String pseudoDeviceId;

    protected DashboardPseudoDevice(BscClient session, URI uri, String deviceId) {
        this.session = session;
        this.uri = uri;
        this.pseudoDeviceId = deviceId;
    }

    /**
     * Matches by substring, so a known id appearing anywhere in the URI text counts.
     */
    public static boolean isPseudoDeviceUri(URI uri) {
        for (String deviceId : PSEUDO_DEVICE_IDS) {
            if (uri.toString().contains(deviceId)) {
                return true;
            }
        }
        return false;
    }

    public static DashboardPseudoDevice createFor(URI uri, BscClient sessionState) {
        String pseudoDeviceId = findPseudoDeviceId(uri);
        // If findPseudoDeviceId finds no known id, no case matches and null is returned.
        switch (pseudoDeviceId) {
            case "dashboardWindowsAndDoorsPseudoDeviceId":
                return new WindowsDoorsViewModel(sessionState, uri, pseudoDeviceId);
            case "dashboardLightsPseudoDeviceId":
                return new LightsOverviewPseudoDevice(sessionState, uri, pseudoDeviceId);
        }
        return null;
    }

    /**
     * Returns the first id in array order that is contained in the URI text.
     */
    private static String findPseudoDeviceId(URI uri) {
        for (String deviceId : PSEUDO_DEVICE_IDS) {
            if (uri.toString().contains(deviceId)) {
                return deviceId;
            }
        }
        return "";
    }

    /**
     * Requires the device manager to be a DeviceRepositoryImpl, because of the cast.
     */
    @Override
    public void pin() {
        ((DeviceRepositoryImpl) session.getDeviceManager()).pinUri(this.getUri());
    }

    /**
     * Maps each pinned-URI set to whether this pseudo device's URI is in it.
     */
    @Override
    public Observable<Boolean> isPinned() {
        // Emits again every time the pinned URI set changes.
        return session
                .getDeviceManager()
                .observePinnedUris()
                .map((uris) -> uris.contains(this.getUri()));
    }

    @Override
    public URI getUri() {
        return uri;
    }

    @Override
    public void unpin() {
        ((DeviceRepositoryImpl) session.getDeviceManager()).unpinUri(this.getUri());
    }

    public String getPseudoDeviceId() {
        return pseudoDeviceId;
    }

    public abstract Observable<String> getIcon();

    public abstract Observable<ActivityState> getStatus();

    public abstract Observable<String> getActiveCount();

    public enum ActivityState {
        ACTIVE,
        INACTIVE,
        RED
    }
}
