package com.daldalix.model.schedule2;

import androidx.annotation.h0;
import androidx.annotation.i0;

import e.a.b0;
import e.a.k0;

import java.net.URI;

/**
 * Repository for schedules.
 */
public interface ScheduleRepository
{
    @h0
    b0<URI> observeUris();

    /**
     * Returns null when no schedule is known for this uri.
     */
    @i0
    Schedule getSchedule( URI uri );

    /**
     * Looks only at schedules still pending; null when none matches.
     */
    @i0
    Schedule getPendingSchedule( URI uri );

    @h0
    k0<Schedule> createSchedule( URI uri );

}
