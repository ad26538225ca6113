package com.daldalix.model.schedule2;

import androidx.annotation.h0;

import bsc.api.Enumerations;

import com.daldalix.model.device2.DeviceUri;
import com.daldalix.model.executor.SensorEntry;

import e.a.b0;
import e.a.c_2;

import java.net.URI;
import java.util.List;

/**
 * Placeholder schedule: every query returns null and every mutator does nothing, so callers must
 * not rely on results from it.
 */
public class StubSchedule extends DeviceUri implements Schedule
{
    /**
     * The uri is kept by DeviceUri; it is the only state this class holds.
     */
    public StubSchedule( URI uri )
    {
        super( uri );
    }

    @Override
    @h0
    public URI getUri2()
    {
        // Returns null despite the non-null annotation, so callers must check for null.
        return null;
    }

    @Override
    @h0
    public List< URI > getUris()
    {
        return null;
    }

    @Override
    @h0
    public List< Enumerations.DAYS > getDays()
    {
        return null;
    }

    @Override
    @h0
    public c_2 delete()
    {
        return null;
    }

    @Override
    @h0
    public c_2 addUri( URI uri )
    {
        return null;
    }

    @Override
    public c_2 getChannel( String s )
    {
        return null;
    }

    /**
     * Intentionally empty; days are not stored, so getDays stays null.
     */
    @Override
    public void addDay( Enumerations.DAYS dayEntry )
    {

    }

    @Override
    public b0< String > observeStatus()
    {
        return null;
    }

    @Override
    public c_2 openChannel( String s )
    {
        return null;
    }

    @Override
    @h0
    public List< ScheduleEntry > getEntries()
    {
        return null;
    }

    @Override
    @h0
    public c_2 removeUri( URI uri )
    {
        return null;
    }

    @Override
    public c_2 getDefaultChannel()
    {
        return null;
    }

    @Override
    public b0< String > observeUser()
    {
        return null;
    }

    @Override
    public void removeDay( Enumerations.DAYS dayEntry )
    {

    }

    @Override
    @h0
    public c_2 save()
    {
        return null;
    }

    @Override
    @h0
    public ScheduleEntry createEntry( int index, SensorEntry time )
    {
        return null;
    }
}
