/*
 * Tile adapter over an observable list of alarm URIs that resolves each URI to the session's Alarm
 * and records which URIs it has resolved. It also tracks which URIs are in the TRIGGERED state and
 * tells the dialog host whether any alarm is active. Disposal covers both the base adapter and its
 * own subscription bag.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import bsc.api.modules.core.model.sensor.state.TriggerSensor;

import com.daldalix.support.DisposableBag;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.alarm.recovery.Alarm;
import com.daldalix.ui.session.client.SessionView;
import com.daldalix.ui.session.client.ProfileTileListAdapter;

import io.reactivex.Observable;

import java.net.URI;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlarmStreamSession extends ProfileTileListAdapter
{
    private final Set<URI> resolvedUris = new HashSet<>();
    private final Set<URI> activeUris = new HashSet<>();
    private final DisposableBag sensorSubscription = new DisposableBag(this);

    AlarmStreamSession(SessionView screen, Observable<List<URI>> alarms)
    {
        super(screen, alarms);
    }

    /**
     * Any state other than TRIGGERED clears the URI. The host flag stays true while one URI
     * remains; for example, if A and B trigger and A resets, the alarm stays active.
     */
    private void updateActiveUri(URI uri, Object state)
    {
        synchronized (activeUris)
        {
            if (state == TriggerSensor.State.TRIGGERED)
            {
                activeUris.add(uri);
            }
            else
            {
                activeUris.remove(uri);
            }
            getScreen().getScreenContext().getDialogHost().setAlarmActive(!activeUris.isEmpty());
        }
    }

    @Override
    protected BaseClient resolveItem(URI uri)
    {
        final Alarm alarm = getScreen().getSessionClient().getAlarmConnection().getAlarm(uri);
        synchronized (resolvedUris)
        {
            if (!resolvedUris.contains(uri))
            {
                resolvedUris.add(uri);
            }
        }
        return alarm;
    }

    @Override
    public void dispose()
    {
        super.dispose();
        sensorSubscription.dispose();
    }

    @Override
    public boolean isDisposed()
    {
        // Reports disposed only when both the bag and the base adapter are.
        return sensorSubscription.isDisposed() && super.isDisposed();
    }
}
