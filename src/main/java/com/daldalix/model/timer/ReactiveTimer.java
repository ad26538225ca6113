package com.daldalix.model.timer;

import com.daldalix.model.device.base.GroupMember;

import io.reactivex.Observable;
import io.reactivex.Completable;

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
    Completable configure(TimerConfiguration timerConfiguration);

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
    Completable rename(String name);

    /**
     * Emits whether the current command offers include a rename command.
     */
    Observable<Boolean> getRenameAllowed();

    /**
     * Passing null clears the assignment by sending a null collection id.
     */
    Completable assignExecutorCollection(URI executorId);

    /**
     * Returns an observable of the Executelist Uri.
     *
     * @return Obervable with URI of the Executelist Uri.
     */
    Observable<URI> observeExecutorId();

    /**
     * Emits the current enabled state and every later change.
     */
    Observable<Boolean> observeEnabled();

    /**
     * Enables or disables the timer.
     *
     * @return Returns the result of the retrieved background task.
     */
    Completable setEnabled(Boolean isEnabled);

    /**
     * Returns an observable TimerConfiguration object.
     *
     * @return An observable TimerConfiguration object.
     */
    Observable<TimerConfiguration> observeConfiguration();
}
