package com.daldalix.model.schedule2;

import androidx.annotation.h0;

import com.daldalix.model.executor.SensorEntry;

import e.a.c_2;

public interface ScheduleEntry {
    /**
     * Changing the index returns a c_2, so the new position is applied asynchronously.
     */
    @h0
    c_2 setIndex( int index );

    int getIndex();

    @h0
    SensorEntry getTime();

    @h0
    c_2 delete();

}
