/*
 * Resolves URIs against the client's stores. findModel asks several sources in a fixed order and
 * returns the first object found. describeUri turns a URI into a localized kind label for a
 * screen, or into an empty string when the kind is not recognized.
 */
package com.daldalix.support;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device2.DeviceActions;
import com.daldalix.model.alarm.recovery.Alarm;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.schedule.ScheduleGroup;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ExecutorBackedDevice;
import com.daldalix.model.device.base.ReactiveDevice;
import com.daldalix.model.device.heater.HeaterDevice;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.resources.R;
import com.daldalix.ui.screen.BaseScreen;

import java.net.URI;

public class ModelLookup {
    
    /**
     * Retrieves any model object for the given URI, searching a lot of places.
     */
    public static BaseClient findModel(BscClient model, URI uri) {
        // Sources are tried in this order: alarms, schedule groups, device actions, executor
        // collections, user message connections. A URI known to two of them resolves to the
        // earlier one.
        Alarm alarm = model.getAlarmConnection().findAlarm(uri);
        if (alarm != null)
            return alarm;
    
        // A heating schedule is a schedule device of the controller: it is found before the device.
        ScheduleGroup schedule = model.getConnectionRepository().getScheduleGroup(uri);
        if (schedule != null)
            return schedule;

        DeviceActions action = model.getDeviceManager().findDeviceActions(uri);
        if (action != null)
            return action;
    
        ExecutorCollectionModel executorCollection = model.getConnectionRepository().getExecutor(uri);
        if (executorCollection != null)
            return executorCollection;
        // Returned as is, so the result is null when no source knows the URI.
        return model.getConnectionRepository().getUserMessageConnection(uri);
    }
    
    public static String describeUri(BaseScreen screen, URI target) {
        Device2 targetDevice = screen.getSessionClient().getDeviceManager().findDevice(target);
        if (targetDevice != null) {
            // Types are tested in this order and the first match picks the label; a device of none
            // of these types falls through to the empty string.
            if (targetDevice instanceof ExecutorBackedDevice)
                return screen.getScreenContext().getResources().getString(R.string.scene);
            else if (targetDevice instanceof HeaterDevice)
                return screen.getScreenContext().getResources().getString(R.string.heater);
            else if (targetDevice instanceof ReactiveDevice)
                return screen.getScreenContext().getResources().getString(R.string.device);
        }
        else {
            // Only URIs that are not devices reach here. A known condition collection is labeled
            // as a rule; otherwise, device actions that are a ReactiveTimer are labeled as a
            // timer.
            if (screen.getSessionClient().getConnectionRepository().getConnectionConditions(target) != null)
                return screen.getScreenContext().getResources().getString(R.string.rule);
        
            if (screen.getSessionClient().getDeviceManager().findDeviceActions(target) instanceof ReactiveTimer)
                return screen.getScreenContext().getResources().getString(R.string.timer);
        }
    
        return "";
    }
}
