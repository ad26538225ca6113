package com.daldalix.model.timer;

import com.daldalix.model.device.base.GroupMember;

import e.a.b0;
import e.a.c_2;

import java.net.URI;

/**
 * Interface to access the content of the timer as an observable.
 */
public interface ReactiveTimer extends GroupMember {
    /**
     * Used to change the configuration of the timer.
     *
     * @param timerConfiguration The new timerconfiguration
     * @return Returns the result of the retrieved background task.
     */
    c_2 configure(TimerConfiguration timerConfiguration);

    /**
     * Get the URI of the executor collection.
     *
     * @return The URI of the executor collection.
     */
    URI getExecutorUri();

    /**
     * Sends a rename command carrying the given name when renaming is offered; otherwise the
     * returned completable fails.
     */
    @Override
    c_2 getChannel(String name);

    /**
     * Emits whether the current command offers include a rename command.
     */
    b0<Boolean> getRenameAllowed();

    /**
     * Passing null clears the assignment by sending a null collection id.
     */
    c_2 assignExecutorCollection(URI executorId);

    /**
     * Returns an observable of the Executelist Uri.
     *
     * @return Obervable with URI of the Executelist Uri.
     */
    b0<URI> observeExecutorId();

    /**
     * Emits the current enabled state and every later change.
     */
    b0<Boolean> observeEnabled();

    /**
     * Enables or disables the timer.
     *
     * @return Returns the result of the retrieved background task.
     */
    c_2 setEnabled(Boolean isEnabled);

    /**
     * Returns an observable TimerConfiguration object.
     *
     * @return An observable TimerConfiguration object.
     */
    b0<TimerConfiguration> observeConfiguration();
}
