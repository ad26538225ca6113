/*
 * Describes the bindable floating-menu state, its expand and collapse callbacks, a deferred
 * runnable, and a listener that receives integer state codes.
 */
package com.daldalix.ui.base;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import io.reactivex.functions.Consumer;

public interface FloatingMenuCallbacks extends Observable {
    @Bindable
    int getMenuVisibility();

    @Bindable
    int getMenuAlpha();

    void onMenuExpanded(View view);

    void onMenuCollapsed(View view);

    /**
     * Runs whatever runnable was last handed to setPendingRunnable.
     */
    void runPendingRunnable(View view);

    void setPendingRunnable(Runnable runnable);

    // Receives the menu state codes reported by the implementation.
    void setListener(Consumer<Integer> listener);
}
