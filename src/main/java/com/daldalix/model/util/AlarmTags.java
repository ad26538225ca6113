/*
 * Decides whether an object or device counts as an alarm by checking whether its OBJECT_TAG meta
 * value starts with "TFA_Alarm", ignoring case.
 */
package com.daldalix.model.util;

import bsc.api.IMetaInformation;

import com.daldalix.model.device2.TfaConstants;
import com.daldalix.model.reactive.device.DeviceEntity;
import com.daldalix.support.CollectionUtils;

import java.util.Map;

public class AlarmTags {
    public static boolean isAlarm(IMetaInformation object) {
        return hasAlarmTag(object.getAllMetaInformations());
    }

    public static boolean isAlarmDevice(DeviceEntity device) {
        // Uses the latest meta value of the device's stream; a null map counts as no alarm.
        return hasAlarmTag(CollectionUtils.latestValue(device.metaObservable()));
    }

    private static boolean hasAlarmTag(Map<String, String> metaInformations) {
        if (metaInformations == null) {
            return false;
        }

        String tag = metaInformations.get(TfaConstants.OBJECT_TAG_KEY);
        // The length check keeps substring in range; "tfa_alarm_door" passes, while "TFA_Al" is
        // too short and fails.
        if (tag == null || tag.length() < TfaConstants.ALARM_TAG.length()) {
            return false;
        }

        return TfaConstants.ALARM_TAG.toLowerCase().equals(
            tag.toLowerCase().substring(0, TfaConstants.ALARM_TAG.length()));
    }
}
