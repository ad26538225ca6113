/*
 * Keeps an on/off pair of enum states for an actor container: apply sends a state to the container
 * and records it as current, and isOn compares that record with the on state. toggle and stateFor
 * only pick a state, so callers pass their result to apply.
 */
package com.daldalix.support;

import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.ActorContainer;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * A StateSwitcher is attached to an actor's state container. It can be queried whether a state
 * is currently enabled.
 */
public class StateSwitcher<S extends Enum<S>> implements Disposable {

    @NonNull
    private final ActorContainer container;

    @NonNull
    private final S onState;

    @NonNull
    private final S offState;

    /**
     * Also the lock for every access to the enabled states and the current state.
     */
    @NonNull
    private final Collection<S> enabledStates;

    /**
     * Null until the first apply, so isOn is false and toggle picks the on state.
     */
    private volatile S currentState;


    public StateSwitcher(@NonNull ActorContainer container, @NonNull S onState, @NonNull S offState) {
        this.container = container;
        this.onState = onState;
        this.offState = offState;
        enabledStates = new HashSet<>(2);

    }

    private void setEnabledStates(List<S> states) {
        synchronized (enabledStates) {
            enabledStates.clear();
            enabledStates.addAll(states);
        }
    }

    private void setCurrentState(S state) {
        synchronized (enabledStates) {
            currentState = state;
        }
    }

    public boolean isStateEnabled(S state) {
        synchronized (enabledStates) {
            return enabledStates.contains(state);
        }
    }


    public S toggle() {
        boolean shouldBeOn = !isOn();
        return stateFor(shouldBeOn);
    }

    public S stateFor(boolean state) {
        return state ? onState : offState;
    }


    public boolean isOn() {
        return currentState == onState;
    }

    /**
     * The cast needs S to be an ActorContainer.State; otherwise it throws before the current state
     * changes.
     */
    public void apply(S state) {
        container.setState((ActorContainer.State) state);
        setCurrentState(state);
    }



    @Override
    public boolean isDisposed() {
        return Boolean.parseBoolean(null);
    }

    @Override
    public void dispose() {

    }
}
