package com.daldalix.model.schedule2;

import androidx.annotation.h0;

import bsc.api.Enumerations;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.executor.SensorEntry;

import e.a.c_2;

import java.net.URI;
import java.util.List;

/**
 * Interface for schedules. It has methods to manipulate, persist and delete a schedule.
 */
public interface Schedule extends BaseClient {
    /**
     * Removes this schedule; the returned c_2 carries the outcome of the request.
     */
    @h0
    c_2 delete();

    @h0
    c_2 addUri( URI uri );

    @h0
    c_2 removeUri( URI uri );

    @h0
    List<URI> getUris();

    void addDay( Enumerations.DAYS day );

    void removeDay( Enumerations.DAYS day );

    @h0
    List<bsc.api.Enumerations.DAYS> getDays();

    @h0
    List<ScheduleEntry> getEntries();

    /**
     * Not the same value as the uris from getUris; this is a single uri for the schedule itself.
     */
    @h0
    URI getUri2();

    @h0
    c_2 save();

    /**
     * Creates an entry at the given index holding the given time.
     */
    @h0
    ScheduleEntry createEntry( int index, SensorEntry time );
}
