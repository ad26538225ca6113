/*
 * Declares the schedule lookup contract: a stream of URIs, nullable lookups of saved and pending
 * schedules by URI, and asynchronous creation of a schedule.
 */
package com.daldalix.model.schedule2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.URI;

/**
 * Repository for schedules.
 */
public interface ScheduleRepository
{
    @NonNull
    Observable<URI> observeUris();

    @Nullable
    Schedule getSchedule( URI uri );

    @Nullable
    Schedule getPendingSchedule( URI uri );

    @NonNull
    Single<Schedule> createSchedule( URI uri );

}
