/*
 * Gateway read by Gson from a bundle folder's metadata.json, after which DeviceRepositoryImpl sets
 * its folder and id. Image getters go through findImage, whose file names start with the short
 * reference id, here the gateway id, while the product video is a file name from the JSON resolved
 * in the same folder.
 */
package com.daldalix.model.device;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GatewayImpl extends AbstractFileHolder implements Gateway {

    private String id;
    private String name;
    @SerializedName("devices")
    private List<Device2> devices;
    @SerializedName("gateway_name")
    private String gatewayName;
    @SerializedName("product_video")
    private String productVideo;

    @Override
    @NonNull
    public List<Device2> getDevicesById(String deviceId) {
        if (deviceId == null) {
            throw new NullPointerException("Parameter id must not be null!");
        }
        List<Device2> devices = new ArrayList<>(this.devices.size());
        for (Device2 device : this.devices) {
            if (deviceId.equals(device.getId())) {
                devices.add(device);
            }
        }
        return devices;
    }

    @Override
    @NonNull
    public List<Device2> getDevices() {
        return devices;
    }

    @Override
    public String getGatewayName() {
        return gatewayName;
    }

    @Override
    public Uri getPackageShotUri() {
        // The image may be missing, so findImage can return null, in which case null is returned.
        File packageShot = findImage("package_shot");
        return packageShot != null ? Uri.fromFile(packageShot) : null;
    }

    private File[] gatewayShots;

    @Override
    public File[] getGatewayShots() {
        // Probes the folder once and caches the array, so files added later are not picked up.
        if (gatewayShots == null) {
            List<File> gatewayShotFiles = new ArrayList<>(2);
            File file;
            // Counts up from gateway_shot_0 and stops at the first missing number: with _0 and _1
            // present and _2 absent, two files are returned even if _3 exists.
            while ((file = findImage("gateway_shot_" + gatewayShotFiles.size())) != null) {
                gatewayShotFiles.add(file);
            }
            if (gatewayShotFiles.isEmpty()) {
                // Falls back to a single unnumbered gateway_shot; when neither form exists the
                // result is an empty array, not null.
                file = findImage("gateway_shot");
                if (file != null) {
                    gatewayShots = new File[]{file};
                } else {
                    gatewayShots = new File[0];
                }
            } else {
                gatewayShots = gatewayShotFiles.toArray(new File[gatewayShotFiles.size()]);
            }
        }
        return gatewayShots;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getReferenceId() {
        return this.id;
    }

    @Override
    public Uri getProductIconUri() {
        File productIcon = findImage("product_icon");
        return productIcon != null ? Uri.fromFile(productIcon) : null;
    }

    @Override
    public Uri getProductVideoUri() {
        // The name comes from the product_video JSON key and is not checked for existence, unlike
        // the image getters.
        return toUri(this.productVideo);
    }

    void setId(String id) {
        this.id = id;
    }
}
