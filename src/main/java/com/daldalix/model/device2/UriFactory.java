/*
 * Builds URIs by appending ";"-separated segments to a base URI string. Most instance methods are
 * aliases of withId, withPath, withNumber or withTwoParts, and each produces base;segment or
 * base;segment;segment. The static encodeKey builds profile keys by URL-encoding a vendor ID and a
 * user name and joining them with no separator.
 */
package com.daldalix.model.device2;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

import timber.log.Timber;

public class UriFactory {
    private String base;

    public UriFactory(URI base) {
        this.base = base.toString();
    }

    public static URI encodeKey(String vendorId, String userName) {
        try {
            // URL-encoding turns a space into '+', so ("a b", "c") gives the URI "a+bc".
            return URI.create(URLEncoder.encode(vendorId, "UTF-8") + URLEncoder.encode(userName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }

        return null;
    }

    public URI withPath(String path) {
        // URI.create throws IllegalArgumentException when a segment has characters that are
        // illegal in a URI, such as a space.
        return URI.create(this.base + ";" + path);
    }

    public URI withChannel(String name) {
        return URI.create(this.base + ";" + name);
    }

    public URI withTopic(String topic) {
        return URI.create(this.base + ";" + topic);
    }

    public URI withNumber(Integer channelId) {
        // A null channelId throws before any URI is built.
        return URI.create(this.base + ";" + channelId.toString());
    }

    public URI withKind(String kind) {
        return URI.create(this.base + ";" + kind);
    }

    public URI withTwoParts(String prefix, String suffix) {
        // For example, sensorUri("d1", "temp 1") gives base;d1;temp1. Spaces in the first part are
        // kept and would make URI.create throw.
        suffix = suffix.replace(" ", ""); // spaces are removed from the second part
        return URI.create(this.base + ";" + prefix + ";" + suffix);
    }

    public URI withId(String id) {
        return URI.create(this.base + ";" + id);
    }

    /** The URI of the device, group, collection or other entity with the given ID: base;id. */
    public URI deviceUri(String deviceId) {
        return withId(deviceId);
    }

    public URI buildDeviceUri(String deviceId) {
        return withId(deviceId);
    }

    public URI getDeviceUri(String deviceId) {
        return withId(deviceId);
    }

    public URI forDevice(String deviceId) {
        return withId(deviceId);
    }

    public URI getEntityUri(String id) {
        return withId(id);
    }

    public URI forCollection(String collectionId) {
        return withId(collectionId);
    }

    public URI getConditionCollectionUri(String collectionId) {
        return withPath(collectionId);
    }

    public URI getExecutorCollectionUri(String collectionId) {
        return withPath(collectionId);
    }

    public URI executorUri(String collectionId) {
        return withPath(collectionId);
    }

    public URI getConnectionUri(String connectionId) {
        return withPath(connectionId);
    }

    public URI groupUri(Integer groupId) {
        return withNumber(groupId);
    }

    public URI buildGroupUri(Integer groupId) {
        return withNumber(groupId);
    }

    /** The URI of a device's sensor: base;deviceId;sensorId. */
    public URI sensorUri(String deviceId, String sensorId) {
        return withTwoParts(deviceId, sensorId);
    }

    public URI buildSensorUri(String deviceId, String sensorId) {
        return withTwoParts(deviceId, sensorId);
    }

    public URI getSensorUri(String deviceId, String sensorId) {
        return withTwoParts(deviceId, sensorId);
    }

    public URI resolveSensorUri(String deviceId, String sensorId) {
        return withTwoParts(deviceId, sensorId);
    }
}
