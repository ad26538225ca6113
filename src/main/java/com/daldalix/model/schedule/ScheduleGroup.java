package com.daldalix.model.schedule;

import com.daldalix.model.client.api.BaseClient;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;
import java.util.List;

/**
 * A schedule group seen as a client, with observable value, URIs and slots, and updates that each
 * return Completable.
 */
public interface ScheduleGroup extends BaseClient
{
   Observable<Double> observeValue();

   Observable<List<URI>> observeUris();

   Integer getGroupId();

   Completable updateSlots(List<ScheduleSlot> slots);

   Completable updateValue(Double value);

   Observable<List<ScheduleSlot>> observeSlots();
}
