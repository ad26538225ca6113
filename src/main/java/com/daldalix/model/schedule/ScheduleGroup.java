package com.daldalix.model.schedule;

import com.daldalix.model.client.api.BaseClient;

import e.a.b0;
import e.a.c_2;

import java.net.URI;
import java.util.List;

/**
 * A schedule group seen as a client, with observable value, URIs and slots, and updates that each
 * return c_2.
 */
public interface ScheduleGroup extends BaseClient
{
   b0<Double> observeValue();

   b0<List<URI>> observeUris();

   Integer getGroupId();

   c_2 updateSlots(List<ScheduleSlot> slots);

   c_2 updateValue(Double value);

   b0<List<ScheduleSlot>> observeSlots();
}
