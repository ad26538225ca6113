/*
 * Drives a tile for an executor device whose container state is RUNNING or STOPPED. State actions
 * registered with the base class call applyActive, which recolors the tile and notifies listeners.
 * A change from inactive to active starts a 500 ms timer that reverts the tile to inactive, so the
 * active look acts as a short pulse. Clicks are ignored while that timer is pending. A click
 * toggles the container through a ToggleTrigger built in bindSensor, which runs again whenever the
 * connected URIs change.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.ActorContainer;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ExecutorDevice;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.ToggleTrigger;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.Completable;
import io.reactivex.functions.Cancellable;

import timber.log.Timber;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;

/** Bindings for a simple switch with a boolean-valued state. */
public class ActorContainerTile<VM extends ItemViewModel<Device2, ModelScreen>>
    extends ActorTileBase<VM, ActorContainer.State> {

    /**
     * Milliseconds the active look is held after an inactive-to-active change before
     * applyActive(false) reverts it.
     */
    private static final long TIMER_DELAY_MS = 500l;

    /**
     * Previously applied state, null until applyActive first runs; compared with the new state to
     * detect an inactive-to-active change.
     */
    private volatile Boolean lastActive = null;
    /**
     * Displayed state read by getLabel; null gives the unknown label.
     */
    private volatile Boolean active = null;
    /**
     * Pending revert scheduled by applyActive; while it is non-null, onSensorClick returns early.
     */
    private Cancellable timer;
    private ToggleTrigger<ActorContainer.State> sensorState;

    /**
     * Registers the STOPPED and RUNNING actions and resolves the sensor before the type check can
     * throw, so a non-executor device still fails at construction.
     */
    ActorContainerTile(@NonNull VM itemViewModel) {
        super(itemViewModel, "ActorContainer");
        lastActive = null;
        registerStateAction(ActorContainer.State.STOPPED, () -> applyActive(false));
        registerStateAction(ActorContainer.State.RUNNING, () -> applyActive(true));

        // Fail if the device is not an actor container.
        Device2 device = getDevice();
        if (!(device instanceof ExecutorDevice)) {
            throw new RuntimeException(ActorContainerTile.class.getSimpleName() +
                    " can only be used with actor containers (got " +
                    device.getClass() + ")!");
        }
        resolveSensor();
        observeState();
    }


    /**
     * Timer rules, traced case by case: with lastActive null any pending timer is cancelled; with
     * lastActive false and active true a timer is scheduled; with both true the timer is
     * cancelled; with active false the timer is not touched. Both fields, the background and the
     * notification are updated in every case.
     */
    private void applyActive(boolean active) {
        if (lastActive == null) {
            cancelTimer(); // weird case
        } else if (active) {
            if (active == lastActive) {
                cancelTimer(); // weird case again, but safe state
            } else {
                // state was inactive => go into delay
                timer = UiThread.runDelayed(TIMER_DELAY_MS, this::onTimerExpired);
            }
        }
        // new state
        this.active = active;
        lastActive = active;

        // update color
        int colorId = active ? R.color.active : R.color.inactive;
        setBackground(getColor(colorId));
        notifyChange();
    }

    /**
     * The timer reference is cleared before reapplying false, so the next false-to-true change can
     * schedule a fresh timer and clicks are accepted again.
     */
    private void onTimerExpired() {
        cancelTimer();
        applyActive(false); // go back to inactive
    }

    /**
     * The reference is nulled only when cancel succeeds; a throwing cancel is logged and the
     * reference is kept.
     */
    private void cancelTimer() {
        if (timer != null) {
            try {
                timer.cancel();
                timer = null;
            } catch (Exception ignore) {
                Timber.e("Timer cleared failed");
            }
        }
    }

    /**
     * Resolves each URI to its SensorInfo through the session's device repository, keeping input
     * order and size.
     */
    private Collection<SensorInfo> toProcesses(Collection<URI> uris) {
        Collection<SensorInfo> processes = new ArrayList<>(uris.size());
        for (URI uri : uris) {
            processes.add(getScreen().getSessionClient().getDeviceRepository()
                    .getSensorInfo(uri));
        }
        return processes;
    }

    @Override
    protected void onConnectedUrisChanged(Collection<URI> uris) {
        super.onConnectedUrisChanged(uris);

        // Each URI leads to one bindSensor call on the current sensor field. That field changes
        // only when a resolved entry is a ReactiveStateSensor, so a non-reactive entry rebinds the
        // previously stored sensor.
        for (SensorInfo sensorInfo : toProcesses(uris)) {
            if (sensorInfo instanceof ReactiveStateSensor) {
                sensor = (ReactiveStateSensor) sensorInfo;
            }
            bindSensor(sensor);
        }
    }

    @Override
    protected void onSensorClick() {
        // A pending revert timer means a pulse is in progress, so the click is dropped.
        if (timer != null) {
            return;
        }
        if (sensorState != null) {
            Completable tasks = sensorState.toggleOn();
            // The tile shows active before the toggle completes; from an inactive state this also
            // starts the revert timer.
            applyActive(true); // set sensor to active immediately
            if (tasks != null) {
                // applyState is set true while the toggle runs and is reset to false whether it
                // completes or fails.
                applyState(sensor, true);

                tasks.subscribe(
                        () -> applyState(sensor, false),
                        (e) -> {
                            applyState(sensor, false);
                            Timber.e(e);
                        });
            }
        }
    }

    /** Bind as a boolean-valued actor sensor. */
    @Override
    synchronized void bindSensor(SensorInfo sensorInfo) {
        super.bindSensor(sensorInfo);

        // RUNNING is the on state and STOPPED the off state used by toggleOn.
        sensorState = new ToggleTrigger<>(
                getStateSensor(), ActorContainer.State.RUNNING, ActorContainer.State.STOPPED);

        ActorContainer.State sensorState = this.sensorState.getCurrentState();
        // Only RUNNING sets active; any other state keeps the previous value, so a fresh tile
        // stays unknown until a state action runs.
        if (sensorState.equals(ActorContainer.State.RUNNING)) {
            active = true;
        }
    }

    @Override
    public Drawable getIcon() {
        // Falls back to the bundled container icon when no icon file is set.
        if (getIconFile() == null) {
            return getDrawable(R.drawable.ic_actor_container);
        } else {
            return super.getIcon();
        }
    }


    @Override
    public String getLabel() {
        int stringId = R.string.unknown;
        if (active != null) {
            if (active) {
                stringId = R.string.scene_label_active;
            } else {
                stringId = R.string.scene_label_inactive;
            }
        }
        return getContext().getString(stringId);
    }
}
