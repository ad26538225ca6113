/*
 * Tracks the schedules reachable through a ServerClient by following its client state. On
 * AUTHORIZED it maps each URI from the device manager to its device, cast to ReactiveTimer, and
 * replaces loadedItems with the resulting list on each emission. On DISCONNECTED it clears the bag
 * of subscriptions that loadSchedules fills. Lookups by URI read two maps, each locked on itself,
 * and observeUris hands out the subject directly.
 */
package com.daldalix.model.schedule2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.client.api.BscClient.ClientState;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.RxUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ScheduleManager implements ScheduleRepository
{
    /**
     * Read under a lock on this map itself, so any writer must take the same monitor.
     */
    private final Map< URI, Schedule > schedulesByUri;
    private final Map< URI, Schedule > pendingSchedulesByUri;
    /**
     * As a BehaviorSubject it replays the latest URI to each new subscriber of observeUris.
     */
    private final BehaviorSubject< URI > schedulesSubject;
    /**
     * A HashSet, so a device listed twice is kept once.
     */
    private final Collection< ReactiveTimer > loadedItems;
    private final DisposableBag          subscriptions;
    private final ServerClient           appModel;

    public ScheduleManager( ServerClient model )
    {
        appModel = model;
        schedulesSubject = BehaviorSubject.create();
        schedulesByUri = new HashMap<>();
        pendingSchedulesByUri = new HashMap<>();
        loadedItems = new HashSet<>();
        subscriptions = new DisposableBag( this );

        appModel.observeClientState().subscribe( this::onConnectionState );
    }

    private void onConnectionState( ClientState clientState )
    {
        // A null state is ignored rather than reaching the switch, where a null enum would throw.
        if ( clientState == null )
        {
            return;
        }

        // States other than AUTHORIZED and DISCONNECTED leave the loaded schedules and
        // subscriptions as they are.
        switch ( clientState )
        {
            case AUTHORIZED:
                loadSchedules();
                break;
            case DISCONNECTED:
                clearSubscriptions();
                break;
            default:
        }
    }

    private void loadSchedules()
    {
        DeviceManager deviceManager = appModel.getDeviceManager();
        // Each device found at a URI is cast to ReactiveTimer, so a device of another type makes
        // the mapping fail with a ClassCastException.
        Observable< List< ReactiveTimer > >
            schedules =
            RxUtils.mapCollection( deviceManager.getUris(), ( uri ) -> ( ReactiveTimer ) deviceManager.getDevice( uri ) );

        // Stored in the bag so that a DISCONNECTED state reaches it through clearSubscriptions.
        subscriptions.add( schedules.subscribe( this::updateSchedules ) );
    }

    private void clearSubscriptions()
    {
        subscriptions.clear();
    }

    private void updateSchedules( List< ReactiveTimer > list )
    {
        synchronized ( loadedItems )
        {
            // Clearing and refilling happen under one lock, so a reader holding that lock sees
            // either the old list or the new one, never a mix.
            loadedItems.clear();
            loadedItems.addAll( list );
        }

        notifySchedulesChanged();
    }

    @NonNull
    @Override
    public Observable< URI > observeUris()
    {
        return schedulesSubject;
    }

    @Nullable
    @Override
    public Schedule getSchedule( URI uri )
    {
        synchronized ( schedulesByUri )
        {
            return schedulesByUri.get( uri );
        }
    }

    @Nullable
    @Override
    public Schedule getPendingSchedule( URI uri )
    {
        synchronized ( pendingSchedulesByUri )
        {
            return pendingSchedulesByUri.get( uri );
        }
    }

    @NonNull
    @Override
    public Single< Schedule > createSchedule( URI uri )
    {
        throw new RuntimeException( "To be implemented: createSchedule" );
    }

    private void notifySchedulesChanged()
    {
    }
}
