package com.daldalix.model.alarm.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.ExecutorCollection;

import e.a.b0;
import e.a.f1.b_2;
import e.a.k0;
import e.a.u0.c_2;

import java.net.URI;
import java.util.List;

/**
 * Creates, removes and looks up alarms by URI and takes in the server-side connections and
 * collections they are built from.
 */
public interface AlarmConnection extends c_2
{
    @NonNull
    k0<URI> createAlarm(String name);
    @NonNull
    e.a.c_2 removeAlarm(URI alarm);

    @NonNull
    b0<List<URI>> getOrderedDeviceUris();

    b0<Boolean> getReady();
    b_2<Boolean> getAlarmActive();

    /**
     * Returns null when no alarm is known for the given URI.
     */
    @Nullable
    Alarm getAlarm(URI alarmUri);

    void registerConnection(Connection connection);
    void registerExecutorCollection(ExecutorCollection collection);
    void registerConditionCollection(ConditionCollection collection);

    boolean isSystemReady();

    void resetAlarmHandlers();

    void updateDeviceUris(List<URI> deviceUris);

    default void addAlarmCondition(ConditionCollection collection) {
        registerConditionCollection(collection);
    }

    default void addAlarmConnection(Connection connection) {
        registerConnection(connection);
    }

    default void addAlarmExecutor(ExecutorCollection collection) {
        registerExecutorCollection(collection);
    }
}
