package com.daldalix.ui.base;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import e.a.x0.g_2;

/**
 * Contract bound from menu layouts: bindable visibility and alpha plus the click handlers the
 * views call.
 */
public interface FloatingMenuCallbacks extends Observable {
    @Bindable
    int getMenuVisibility();

    @Bindable
    int getMenuAlpha();

    void onMenuExpanded(View view);

    void onMenuCollapsed(View view);

    void runPendingRunnable(View view);

    void setPendingRunnable(Runnable runnable);

    // Receives the menu state codes reported by the implementation.
    void setListener(g_2<Integer> listener);
}
