/*
 * Implements Schedule on top of DeviceUri, which receives the URI given to the constructor. Every
 * other method returns null, except addDay and removeDay, whose bodies are empty. rename,
 * observeStatus, setStatus, close and observeUser override methods from supertypes outside the
 * members that Schedule itself declares. Callers therefore get null from each query and from each
 * Completable-returning call, and have nothing to subscribe to.
 */
package com.daldalix.model.schedule2;

import androidx.annotation.NonNull;

import bsc.api.Enumerations;

import com.daldalix.model.device2.DeviceUri;
import com.daldalix.model.executor.SensorEntry;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;
import java.util.List;

public class StubSchedule extends DeviceUri implements Schedule
{
    public StubSchedule( URI uri )
    {
        // DeviceUri keeps the URI; getUri2 does not read it.
        super( uri );
    }

    @Override
    @NonNull
    public URI getUri2()
    {
        return null;
    }

    @Override
    @NonNull
    public List< URI > getUris()
    {
        return null;
    }

    @Override
    @NonNull
    public List< Enumerations.DAYS > getDays()
    {
        return null;
    }

    @Override
    @NonNull
    public Completable delete()
    {
        return null;
    }

    @Override
    @NonNull
    public Completable addUri( URI uri )
    {
        return null;
    }

    @Override
    public Completable rename( String s )
    {
        return null;
    }

    @Override
    public void addDay( Enumerations.DAYS dayEntry )
    {

    }

    @Override
    public Observable< String > observeStatus()
    {
        return null;
    }

    @Override
    public Completable setStatus( String s )
    {
        return null;
    }

    @Override
    @NonNull
    public List< ScheduleEntry > getEntries()
    {
        return null;
    }

    @Override
    @NonNull
    public Completable removeUri( URI uri )
    {
        return null;
    }

    @Override
    public Completable close()
    {
        return null;
    }

    @Override
    public Observable< String > observeUser()
    {
        return null;
    }

    @Override
    public void removeDay( Enumerations.DAYS dayEntry )
    {

    }

    @Override
    @NonNull
    public Completable save()
    {
        return null;
    }

    @Override
    @NonNull
    public ScheduleEntry createEntry( int index, SensorEntry time )
    {
        return null;
    }
}
