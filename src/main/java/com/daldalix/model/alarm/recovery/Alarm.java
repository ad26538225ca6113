package com.daldalix.model.alarm.recovery;

import androidx.annotation.NonNull;

import bsc.api.modules.connections.model.condition.sensor.ASensorCondition;
import bsc.api.modules.connections.model.condition.time.TimeCondition;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.executor.SensorEntry;
import com.daldalix.model.device.base.ReactiveStateSensor;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.util.List;

/**
 * An alarm made of sensor and time conditions plus executors, with observable enabled, triggered,
 * editable and running flags.
 */
public interface Alarm extends BaseClient
{
    @NonNull
    Observable<Boolean> getEnabled();
    @NonNull
    Observable<Boolean> getTriggered();

    boolean hasTimeCondition();
    /**
     * Reports which side failed: executors, conditions, both or none.
     */
    Observable<Alarm.FailureState> getState();

    @NonNull
    List<ASensorCondition> getSensorConditions();

    @NonNull
    TimeCondition getTimeCondition();

    @NonNull
    List<SensorEntry> getSensorExecutors();

    @NonNull
    List<String> getRecipients();

    @NonNull
    Observable<Boolean> getEditable();

    @NonNull
    Observable<Boolean> getRunning();

    /**
     * Emits true when refresh dropped stale conditions or executors that have not yet been
     * applied.
     */
    Observable<Boolean> getChangedState();

    @NonNull
    ReactiveStateSensor getTrigger();

    @NonNull
    Completable setEnabled(boolean enabled);

    /**
     * Apply a set of changes to server side alarm configuration.
     *
     * @param sensorConditions list of new sensor conditions
     * @param timeCondition new time condition
     * @param hasTimeCondition indicates whether time condition should be used
     * @param recipients list of new recipients
     * @param sensorExecutors list of new sensor executors
     *
     * @return a task that can be observed to get information about the changes delivery
     */
    @NonNull
    Completable apply(@NonNull List<ASensorCondition> sensorConditions,
                                   @NonNull TimeCondition timeCondition,
                                   boolean hasTimeCondition,
                                   @NonNull List<String> recipients,
                                   @NonNull List<SensorEntry> sensorExecutors);

    /** Drop sensor conditions and executors whose devices are no longer connected. */
    void refresh();

    /**
     * NONE means the last known configuration had no failure; apply sets it.
     */
    enum FailureState {
        EXECUTOR_FAIL,
        CONDITION_FAIL,
        BOTH,
        NONE
    }

    /** Stops following the alarm's sensors. */
    default void stop() {
        close();
    }
}
