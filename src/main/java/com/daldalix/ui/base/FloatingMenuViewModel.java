/*
 * A base view model for the floating menu that forwards menu events to one listener as integer
 * codes. Expanding reports 2, collapsing reports 1, and subclasses report 0 through
 * notifyListenerStateChanged.
 */
package com.daldalix.ui.base;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public abstract class FloatingMenuViewModel<S extends BaseScreen>
        extends BaseViewModel<S> implements FloatingMenuCallbacks {
    // Volatile
    private volatile Runnable pendingRunnable;
    /**
     * Both fields are volatile so that a setter call on one thread is seen by menu callbacks on
     * another.
     */
    private volatile Consumer<Integer> listener;

    @Override
    @Bindable
    public int getMenuVisibility() {
        // Returns the constant 0 until a subclass overrides it.
        return 0;
    }

    @Override
    @Bindable
    public int getMenuAlpha() {
        return 0;
    }

    @Override
    public void setPendingRunnable(final Runnable run) {
        this.pendingRunnable = run;
    }

    @Override
    public void onMenuExpanded(final View view) {
        // The listener is read once into a local, so a concurrent setListener(null) between the
        // check and the call cannot cause a null call.
        final Consumer<Integer> listener = this.listener;

        if (listener != null) {
            try {
                listener.accept(2);
            } catch (Exception e) {
                // An exception from the listener is logged and swallowed, so a failing listener
                // never breaks the menu callback.
                Timber.e("Failed to accept FloatingActionMenuListeners argument!");
            }
        }
    }

    @Override
    public void runPendingRunnable(final View view) {
        // The runnable is neither cleared nor replaced here, so each call runs the same stored
        // runnable again.
        final Runnable run = pendingRunnable;
        run.run();
    }

    /**
     * Lets subclasses send state code 0 to the listener. It uses the same local-copy and
     * log-on-failure pattern as the menu callbacks.
     */
    protected void notifyListenerStateChanged() {
        final Consumer<Integer> listener = this.listener;

        if (listener != null) {
            try {
                listener.accept(0);
            } catch (Exception e) {
                Timber.e(e, "Exception in listener");
            }

        }
    }

    @Override
    public void onMenuCollapsed(final View view) {
        final Consumer<Integer> listener = this.listener;

        if (listener != null) {
            try {
                listener.accept(1);
            } catch (Exception e) {
                Timber.e("Failed to accept FloatingActionMenuListeners argument!");
            }

        }
    }

    @Override
    public void setListener(final Consumer<Integer> listener) {
        this.listener = listener;
    }
}
