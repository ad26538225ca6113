package com.daldalix.model.schedule2;

import androidx.annotation.NonNull;

import com.daldalix.model.executor.SensorEntry;

import io.reactivex.Completable;

public interface ScheduleEntry {
    /**
     * Changing the index returns a Completable, so the new position is applied asynchronously.
     */
    @NonNull
    Completable setIndex( int index );

    int getIndex();

    @NonNull
    SensorEntry getTime();

    @NonNull
    Completable delete();

}
