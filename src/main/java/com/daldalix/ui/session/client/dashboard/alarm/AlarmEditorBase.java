/*
 * Base view model for one alarm editor item: it holds an int value, an owner-list callback, an
 * optional owner list and a value listener. Subclasses call notifyCallback when the user edits
 * something, and notifyListener to hand the value to the listener. Callbacks are dropped while the
 * owner list reports it is updating. When they do run, they run on the caller's thread or on a
 * private worker thread. Exceptions from the callback or the listener are logged, never rethrown.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AlarmEditorBase extends BaseViewModel<SessionView> {

    /**
     * One worker thread per editor, so asynchronous callbacks from this editor run one at a time,
     * in the order they were queued.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private volatile int value;

    private Runnable callback;
    private AbstractAlarmItemList ownerList;
    private Consumer<Integer> listener;

    public final int getValue() {
        return value;
    }

    /**
     * Subclasses write their edited state back into the model object they edit.
     */
    abstract void applyToCondition();

    private void runCallback() {

        try {

            callback.run();

        } catch (Exception e) {

            Timber.e(e, "Exception in listener");

        }

    }

    /**
     * Returns without doing anything while the owner list is updating, so bulk reloads don't
     * trigger a callback per item. With async true, the callback is queued on the worker and this
     * method returns at once. Otherwise it runs on the caller's thread.
     */
    final void notifyCallback(boolean async) {

        if (ownerList != null && ownerList.updating)
            return;

        if (callback != null) {

            if (async)
                worker.execute(this::runCallback);

            else
                runCallback();

        }

    }

    /**
     * Passes the current value to the listener. Exceptions it throws are logged and swallowed.
     */
    protected final void notifyListener() {

        if (listener != null) {

            try {

                listener.accept(value);

            } catch (Exception e) {

                Timber.e(e, "Exception in listener");

            }

        }

    }

    final void setCallback(Runnable callback) {
        this.callback = callback;
    }

    final void setValue(int value) {
        this.value = value;
    }

    final void setListener(Consumer<Integer> listener) {
        this.listener = listener;
    }

    final void setOwnerList(AbstractAlarmItemList ownerList) {
        this.ownerList = ownerList;
    }
}
