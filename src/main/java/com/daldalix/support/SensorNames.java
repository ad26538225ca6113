/*
 * Classifies sensors by name and value, and builds localized labels by forming resource names of
 * the form "sensor_..." and looking them up through StringHelper. resolveLabel takes the resource
 * name from a key-style sensor ID, from the sensor ID for rocker and channel sensors, or else from
 * the last segment of the sensor's class name.
 */
package com.daldalix.support;

import android.content.Context;

import androidx.annotation.NonNull;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.ui.base.ItemViewModel;

import java.util.Objects;

public class SensorNames {

    private static final String ROCKER_A_PREFIX = "RockerA";

    private static final String ROCKER_B_PREFIX = "RockerB";

    private static final String CHANNEL_PREFIX = "Channel";

    private static final String KEY_PREFIX = "Key";

    /**
     * Only the final character is used: "Key3" gives "3" and "Key12" gives "2". IDs that don't
     * start with the prefix or don't end in a digit give null.
     */
    private static String extractDigitSuffix(String pValue, String pPrefix) {
        if (pValue.startsWith(pPrefix)) {
            char last = pValue.charAt(pValue.length() - 1);
            if(Character.isDigit(last)) {
                return String.valueOf(last);
            }
        }
        return null;
    }

    private static final double EPSILON = 0.0001;

    /**
     * Returns true when the current value lies within 0.0001 of the maximum. No current value
     * gives false, and a missing maximum throws NullPointerException.
     */
    public static boolean isConstantSensor(@NonNull  ReactiveValueSensor pSensor) {
        Objects.requireNonNull(pSensor, "sensor may not be null");

        Double value = CollectionUtils.unwrap(pSensor.getValue2());
        if(value == null) {
            return false;
        }

        Double max = CollectionUtils.unwrap(pSensor.getMaxValue());
        Objects.requireNonNull(max, "maxValue is not available, i.e. null");
        return Math.abs(max - value) < EPSILON;
    }

    public static boolean isChannel(SensorInfo pSensor) {
        return hasNamePrefix(CHANNEL_PREFIX, pSensor);
    }

    public static boolean isRockerA(SensorInfo pSensor) {
        return hasName(ROCKER_A_PREFIX, pSensor);
    }

    public static boolean isRockerB(SensorInfo pSensor) {
        return hasName(ROCKER_B_PREFIX, pSensor);
    }

    public static boolean isRocker(SensorInfo pSensor) {
        return isChannel(pSensor) || isRockerB(pSensor) || isRockerA(pSensor);
    }

    /**
     * Compares the whole name for exact, case-sensitive equality. A null sensor or name gives
     * false.
     */
    public static boolean hasName(String pPrefix, SensorInfo pSensor) {
        return (pSensor != null && pPrefix.equals(pSensor.getName()));
    }

    public static boolean hasNamePrefix(String pPrefix, SensorInfo pSensor) {
        return (pSensor != null && pSensor.getName() != null && pSensor.getName().startsWith(pPrefix));
    }

    public static String getSensorLabel(ItemViewModel data) {
        BaseClient client = data.getTarget();
        if (client instanceof SensorInfo) {
            return resolveLabel((SensorInfo) client, data.getContext());
        }
        else {
            // Targets that are not sensors are labeled with the value unwrapped from observeUser.
            return CollectionUtils.unwrap(client.observeUser());
        }
    }

    public static String resolveLabel(SensorInfo pSensor, Context pContext) {
        // Key-style IDs take priority, so a sensor with ID "Key2" gets "sensor_Key2" even if its
        // name marks it as a rocker.
        String keyID = extractDigitSuffix(pSensor.getSensorID(), KEY_PREFIX);
        if(keyID != null) {
            return getLocalizedSensorLabel(KEY_PREFIX+keyID, pContext);
        }

        if(isRocker(pSensor)) {
            return getSensorLabelByID(pSensor, pContext);
        }
        else {
            return getSensorLabelFromName(pSensor, pContext);
        }
    }

    @NonNull
    public static String getSensorLabelByID(@NonNull SensorInfo pSensor, @NonNull Context pContext) {
        return getLocalizedSensorLabel(pSensor.getSensorID(), pContext);
    }

    @NonNull
    public static String getLocalizedSensorLabel(@NonNull String pID, @NonNull Context pContext) {
        String key = "sensor_"+pID;
        // Spaces become underscores so IDs map to valid resource names; for example, "Rocker A"
        // gives "sensor_Rocker_A".
        key = key.replaceAll(" ", "_");
        return StringHelper.getStringByName(key, pContext);
    }

    @NonNull
    public static String getSensorLabelFromName(@NonNull SensorInfo sensor, @NonNull Context pContext) {
        String name = lastSegment(sensor.getClassName());
        return getLocalizedSensorLabel(name, pContext);
    }

    @NonNull
    public static String getSensorLabelForKey(@NonNull String pSensorName, @NonNull String pKey, @NonNull Context pContext) {
        String name = lastSegment(pSensorName);
        // Spaces are not replaced here. For example, "com.x.Dimmer" with key "level" looks up
        // "sensor_Dimmer_level".
        return StringHelper.getStringByName("sensor_" + name + "_" + pKey, pContext);
    }

    private static String lastSegment(String pClassName) {
        // "a.b.Foo" yields "Foo"; a name with no dot is returned whole.
        String[] parts = pClassName.split("\\.");
        return parts[parts.length-1];
    }
}
