package com.daldalix.support;

import bsc.api.modules.objecttag.commands.AssignCollectionTagCommand;
import bsc.api.modules.objecttag.commands.AssignConnectionTagCommand;
import bsc.api.modules.objecttag.commands.AssignDeviceTagCommand;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device2.TfaConstants;

import io.reactivex.Completable;

/**
 * The alarm tag of a device's connection and collections: ALARM_TAG, '_' and the device ID (for
 * example "TFA_Alarm_7"), stored as their "OBJECT_TAG->TAG" meta information on the controller.
 */
public final class AlarmTagHelper {
    private static final String PREFIX = TfaConstants.ALARM_TAG + "_";

    private AlarmTagHelper() {
    }

    public static String buildTag(Device2 device) {
        return buildTag(device.getDeviceID());
    }

    public static String buildTag(String deviceId) {
        return PREFIX + deviceId;
    }

    /** The device ID of an alarm tag, or null when the tag is no alarm tag. */
    public static String parseDeviceId(String tag) {
        if (tag == null || tag.length() <= PREFIX.length()
                || !tag.regionMatches(true, 0, PREFIX, 0, PREFIX.length()))
            return null;
        return tag.substring(PREFIX.length());
    }

    public static Completable tagCollection(String collectionId, String deviceId, BscClient client) {
        return client.sendCommand(new AssignCollectionTagCommand(collectionId, buildTag(deviceId)));
    }

    public static Completable tagConnection(String connectionId, String deviceId, BscClient client) {
        return client.sendCommand(new AssignConnectionTagCommand(connectionId, buildTag(deviceId)));
    }

    /**
     * Gives a new alarm's device its alarm tag, by which the app finds its alarm devices again
     * (DeviceManager.observeAlarmDevices) and keeps them out of the device lists.
     */
    public static Completable untagDevice(String deviceId, BscClient client) {
        return client.sendCommand(new AssignDeviceTagCommand(deviceId, buildTag(deviceId)));
    }
}
