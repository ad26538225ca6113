/*
 * Read-only description of one device type from the catalogue: display texts, sensor data, image
 * files, reference id, timeout, aliases and the device indices it covers.
 */
package com.daldalix.model.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.Serializable;

public interface DeviceDefinition extends Serializable {

    String DEFAULT_TYPE = "default";

    File getDirectory();

    @Nullable String getCategory();

    @Nullable String getIconPath();

    String getName();

    File getFolder();

    File[] getImageFiles();

    @Nullable String getLabel();

    @Nullable String getSensorName();

    @Nullable String getSensorKind();

    @Nullable String getTechnicalName();

    @NonNull String[] getAliases();

    /**
     * DeviceRepositoryImpl registers this definition under each of these numbers for
     * getDefinitionByIndex.
     */
    @NonNull int[] getDeviceIndices();

    String getDescription();

    DeviceKind getType();

    @Nullable String getSubtitle();

    String getReferenceId();

    int getTimeout();

    public boolean isInstallable();

    @Nullable String getSerialNumber();



    enum DeviceKind {
        ACTOR, SENSOR;
    }
}
