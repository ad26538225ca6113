package com.daldalix.support;

import android.content.Context;

import bsc.api.modules.connections.model.condition.sensor.ASensorCondition;
import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;
import bsc.api.modules.connections.model.condition.sensor.ValueSensorCondition;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.alarm.recovery.Alarm;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;

import java.util.ArrayList;
import java.util.List;

public class SensorConditionUtils {

    /**
     * Checks if a condition was met.
     * @param sensorCondition the sensor condition that should be checked.
     * @param client the client as which the application runs.
     * @return true if the condition was met, false if it was not.
     */
    public static boolean isConditionMet(ASensorCondition sensorCondition, BscClient client) {

        String deviceId = sensorCondition.getDeviceID();
        String sensorId = sensorCondition.getSensorID();

        SensorInfo sensorInfo = client.getDeviceRegistry().getSensor(deviceId, sensorId);

        if (sensorCondition instanceof ValueSensorCondition) {
            double value = ((ValueSensorCondition) sensorCondition).getValue();
            // The cast assumes that a value condition always targets a value sensor; any other
            // sensor kind throws ClassCastException.
            double currentValue = CollectionUtils.requireNonNull(((ReactiveValueSensor) sensorInfo).getValue());
            ValueSensorCondition.Comparator comparator =
                    ((ValueSensorCondition) sensorCondition).getComparator();

            // Exact floating point equality is used for EQUAL and NOT_EQUAL, so values that differ
            // only by rounding do not match.
            if ((comparator.equals(ValueSensorCondition.Comparator.EQUAL) && value == currentValue)
                    || (comparator.equals(ValueSensorCondition.Comparator.GREATER_EQUAL) && currentValue >= value)
                    || (comparator.equals(ValueSensorCondition.Comparator.GREATER) && currentValue > value)
                    || (comparator.equals(ValueSensorCondition.Comparator.SMALLER_EQUAL) && currentValue <= value)
                    || (comparator.equals(ValueSensorCondition.Comparator.SMALLER) && currentValue < value)
                    || (comparator.equals(ValueSensorCondition.Comparator.NOT_EQUAL) && value != currentValue)) {

                return true;
            }

        } else if (sensorCondition instanceof StateSensorCondition) {
            Object state = ((StateSensorCondition) sensorCondition).getState();
            Object currentState = CollectionUtils.requireNonNull(((ReactiveStateSensor) sensorInfo).getState());
            StateSensorCondition.Comparator comparator =
                    (StateSensorCondition.Comparator) ((StateSensorCondition) sensorCondition).getComparator();

            // States are compared by value, so equal but distinct objects count as the same.
            if ((comparator.equals(StateSensorCondition.Comparator.EQUAL) && currentState.equals(state))
                    || (comparator.equals(StateSensorCondition.Comparator.NOT_EQUAL) && !currentState.equals(state))) {

                return true;
            }
        }

        return false;
    }


    /**
     * Describes an alarm by giving all the conditions in a textual representation.
     * @param client   the client as which the application runs.
     * @param alarm    the alarm that should be represented.
     * @param context  the context that is used.
     * @return         a String that describes an alarm by giving all the conditions in a textual representation.
     */
    public static String describeConditions(BscClient client, Alarm alarm, Context context) {

        List<String> listOfValidConditions = new ArrayList<>();

        for (ASensorCondition condition : alarm.getSensorConditions()) {

            String deviceId = condition.getDeviceID();
            String sensorId = condition.getSensorID();

            SensorInfo sensorInfo = client.getDeviceRegistry().getSensor(deviceId, sensorId);

            // Only conditions that currently hold are described; unmet ones are left out of the
            // text.
            if(isConditionMet(condition, client)) {
                listOfValidConditions.add(CollectionUtils.requireNonNull(client.getDeviceRegistry()
                        .getDeviceByUri(client.getUriFactory().deviceUri(deviceId)).observeName())
                        + ": " + SensorNames.resolveLabel(sensorInfo, context));
            }
        }

        // Build up a single String for shown conditions with comma if last condition in list isn't reached
        String description = "";
        // Joins the entries with ", " and no trailing separator; an empty list yields "".
        for (int i = 0; i <= listOfValidConditions.size()-1; i++) {
            description += listOfValidConditions.get(i);
            if ((listOfValidConditions.size()-1) != i) {
                description += ", ";
            }
        }
        return description;
    }
}
