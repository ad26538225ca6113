/*
 * Two-state switch over a ReactiveStateSensor. It follows the sensor's current state and its list
 * of possible states through two subscriptions opened in the constructor, and requests the on or
 * off state through the sensor's setState. The possibleStates set doubles as the lock guarding
 * both itself and currentState.
 */
package com.daldalix.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.device.base.ReactiveStateSensor;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class ToggleTrigger<S extends Enum<S>> implements Disposable {

    @NonNull
    private final ReactiveStateSensor<S> sensor;

    @NonNull
    private final S onState;

    @NonNull
    private final S offState;

    private volatile S currentState;

    private volatile boolean enabled;

    @NonNull
    private final Disposable[] subscriptions;

    @NonNull
    private final Collection<S> possibleStates;

    /**
     * Both subscriptions start here, so the trigger tracks the sensor from construction until
     * dispose.
     */
    public ToggleTrigger(@NonNull ReactiveStateSensor<S> pSensor,
                         @NonNull S pOnState,
                         @NonNull S pOffState) {
        sensor = Objects.requireNonNull(pSensor);
        onState = Objects.requireNonNull(pOnState);
        offState = Objects.requireNonNull(pOffState);
        enabled = true;

        possibleStates = new HashSet<>(2);
        // Index 0 must stay the state subscription, because isDisposed checks only that entry.
        subscriptions = new Disposable[]{
                pSensor.getState().subscribe(this::setCurrentState),
                pSensor.observePossibleStates().subscribe(this::setPossibleStates)
        };
    }

    private void setPossibleStates(List<S> pPossibleStates) {
        synchronized (possibleStates) {
            possibleStates.clear();
            // The whole set is replaced, so states the sensor drops are no longer accepted.
            possibleStates.addAll(pPossibleStates);
        }
    }

    private void setCurrentState(S pCurrentState) {
        synchronized (possibleStates) {
            currentState = pCurrentState;
        }
    }

    public boolean isPossibleState(S pState) {
        synchronized (possibleStates) {
            return possibleStates.contains(pState);
        }
    }

    public S getCurrentState() {
        return currentState;
    }

    public S nextState() {
        return stateFor(!isOn());
    }

    public S stateFor(boolean pOn) {
        return pOn ? onState : offState;
    }

    @Override
    public void dispose() {
        synchronized (subscriptions) {
            for(Disposable s : subscriptions) {
                s.dispose();
            }
        }
    }

    public boolean isOn() {
        // Compares by identity, which is exact for enum constants. A state that is neither on nor
        // off counts as off, so toggleOn then asks for the on state.
        return currentState == onState;
    }

    @Override
    public boolean isDisposed() {
        synchronized (subscriptions) {
            return subscriptions[0].isDisposed();
        }
    }

    public void setEnabled(boolean e) {
        enabled = e;
    }

    @Nullable
    public io.reactivex.Completable toggleOn() {
        return triggerFor(!isOn());
    }

    /**
     * Checks run in order. While ViewBindings is executing bindings, nothing is sent and a
     * completed Completable is returned. When disabled, the state is sent without further checks.
     * A request for the current state completes at once. A state in the possible set is sent. Any
     * other state is logged with the known possible states and null is returned. Until the sensor
     * emits its possible states the set is empty, so enabled requests for anything but the current
     * state return null.
     */
    public io.reactivex.Completable triggerState(S pState) {
        if(ViewBindings.isExecutingBindings()) {
            return io.reactivex.Completable.complete();
        }

        if(!enabled) {
            return sensor.setState(pState);
        }

        if(currentState == pState) {
            Timber.i("- Not triggering sensor %s to enter state %s -- it's its current state!",
                    sensor.getName(), pState);
            return io.reactivex.Completable.complete();
        }

        // isPossibleState takes the same lock again, which Java's reentrant monitors allow, so the
        // check and the logging see one consistent set.
        synchronized (possibleStates) {
            if(isPossibleState(pState)) {
                return sensor.setState(pState);
            }
            else {
                Timber.w("Trigger was called for sensor %s, but I can't trigger the desired state!",
                        sensor.getName());
                Timber.w("- current state: %s", currentState);
                Timber.w("- new state: %s", pState);
                Timber.w("- possible states:");
                Iterator<S> iterator = possibleStates.iterator();
                while (iterator.hasNext()) {
                    Timber.w("   > %s", iterator.next());
                }
                return null;
            }
        }
    }

    public io.reactivex.Completable triggerFor(boolean pOn) {
        return triggerState(stateFor(pOn));
    }
}
