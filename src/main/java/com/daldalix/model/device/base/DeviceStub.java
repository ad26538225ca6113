/*
 * Adapts three constructor values to the DeviceInfo contract so that a device model can be built
 * without stored data. getKey returns the given device id and getAddress returns the URI's text,
 * while getState and getDescription always answer null.
 */
package com.daldalix.model.device.base;

import com.daldalix.model.device2.DeviceInfo;

import java.net.URI;

/**
 * Fixed name, key and address; every setter and delete() is a no-op, so changes are never stored.
 */
public class DeviceStub implements DeviceInfo {
    private String name, deviceId;
    private URI uri;

    public DeviceStub(String name, String deviceId, URI uri) {
        this.name = name;
        this.deviceId = deviceId;
        this.uri = uri;
    }

    @Override
    public String getKey() {
        return deviceId;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getState() {
        return null;
    }

    @Override
    public void setState(String s) {

    }

    @Override
    public void setName(String cmDevicePairing) {

    }

    @Override
    public void setDescription(String cmDevicePairing) {

    }

    @Override
    public String getAddress() {
        // Throws NullPointerException if the stub was built with a null URI; an empty URI gives an
        // empty string.
        return uri.toString();
    }

    @Override
    public void delete() {

    }

    @Override
    public String getDescription() {
        return null;
    }

}
