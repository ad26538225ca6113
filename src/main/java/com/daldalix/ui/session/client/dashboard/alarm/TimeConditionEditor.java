/*
 * Reloads a time-based alarm editor from its alarm. It reads the time window into start and end
 * seconds of the day. It then rebuilds the list of sensor conditions and the adapter of sensor
 * executors, and refreshes every binding.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import com.daldalix.resources.BR;
import bsc.api.modules.connections.model.condition.time.TimeCondition;


import org.androidannotations.annotations.EBean;

@EBean
public class TimeConditionEditor extends AlarmEditor {

    public TimeConditionEditor() { }

    @Override
    void reloadFromAlarm() {

        // Set straight from whether the alarm has a time condition.
        alwaysOn = alarm.hasTimeCondition();

        final TimeCondition c = alarm.getTimeCondition();
        final TimeCondition.Comparator cmp = c.getComparator();

        // A NOT_EQUAL comparator swaps the bounds. A condition from 06:00 to 22:00 with NOT_EQUAL
        // becomes an editor start of 22:00 and an end of 06:00.
        if (cmp == TimeCondition.Comparator.NOT_EQUAL) {

            startTime = toSecondsOfDay(c.getEndTime());
            endTime = toSecondsOfDay(c.getStartTime());

        } else {

            startTime = toSecondsOfDay(c.getStartTime());
            endTime = toSecondsOfDay(c.getEndTime());

        }

        // Both collections are rebuilt from the alarm on each reload, with the same final flag set
        // to true.
        conditions = new SensorConditionAlarmList(this, alarm.getSensorConditions(), true);
        devices = new SensorExecutorAdapter(this, alarm.getSensorExecutors(), true);

        notifyPropertyChanged(BR._all);

    }

}
