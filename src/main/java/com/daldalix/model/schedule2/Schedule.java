package com.daldalix.model.schedule2;

import androidx.annotation.NonNull;

import bsc.api.Enumerations;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.executor.SensorEntry;

import io.reactivex.Completable;

import java.net.URI;
import java.util.List;

/**
 * Interface for schedules. It has methods to manipulate, persist and delete a schedule.
 */
public interface Schedule extends BaseClient {
    /**
     * Removes this schedule; the returned Completable carries the outcome of the request.
     */
    @NonNull
    Completable delete();

    @NonNull
    Completable addUri( URI uri );

    @NonNull
    Completable removeUri( URI uri );

    @NonNull
    List<URI> getUris();

    void addDay( Enumerations.DAYS day );

    void removeDay( Enumerations.DAYS day );

    @NonNull
    List<bsc.api.Enumerations.DAYS> getDays();

    @NonNull
    List<ScheduleEntry> getEntries();

    /**
     * Not the same value as the uris from getUris; this is a single uri for the schedule itself.
     */
    @NonNull
    URI getUri2();

    @NonNull
    Completable save();

    /**
     * Creates an entry at the given index holding the given time.
     */
    @NonNull
    ScheduleEntry createEntry( int index, SensorEntry time );
}
