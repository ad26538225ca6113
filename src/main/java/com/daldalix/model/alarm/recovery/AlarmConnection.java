/*
 * Declares the contract for a registry of alarms. It creates and removes alarms by URI and exposes
 * reactive readiness, alarm-activity and device-order streams. It also accepts the server
 * connections, executor collections and condition collections that alarms are built from. The add*
 * and findAlarm defaults only forward to the matching register* method or to getAlarm, so
 * implementers supply those methods and callers may use either name.
 */
package com.daldalix.model.alarm.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.ExecutorCollection;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.List;

public interface AlarmConnection extends Disposable
{
    @NonNull
    Single<URI> createAlarm(String name);
    @NonNull
    io.reactivex.Completable removeAlarm(URI alarm);

    @NonNull
    Observable<List<URI>> getOrderedDeviceUris();

    Observable<Boolean> getReady();
    BehaviorSubject<Boolean> getAlarmActive();

    /**
     * Nullable, so callers of getAlarm or findAlarm must handle a URI that matches no alarm.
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

    default Alarm findAlarm(URI alarmUri) {
        return getAlarm(alarmUri);
    }
}
