/*
 * Read-only view of one gateway bundle: its devices, names, and the files or URIs of its product
 * images and video, resolved inside the gateway's folder.
 */
package com.daldalix.model.device;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public interface Gateway extends Serializable {

    @NonNull List<Device2> getDevicesById(String deviceId);

    @NonNull List<Device2> getDevices();

    String getGatewayName();

    File[] getGatewayShots();

    String getId();

    String getName();

    Uri getPackageShotUri();

    Uri getProductIconUri();

    Uri getProductVideoUri();
}
