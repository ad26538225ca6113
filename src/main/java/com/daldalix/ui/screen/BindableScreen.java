package com.daldalix.ui.screen;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.ui.base.FloatingMenuHost;

/**
 * Bindable view that can also host a floating menu.
 */
public interface BindableScreen extends FloatingMenuHost, BindableView {

    /** The save bar (button and divider): shown only by screens that hold changes to save. */
    @Bindable
    default int getVisibility() {
        return View.GONE;
    }

    /** The single add button stands in for the menu of add buttons while that menu is hidden. */
    @Bindable
    default int getFabVisibility() {
        return getMenuVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
    }

    @Bindable
    default int getFamVisibility() {
        return getMenuVisibility();
    }

    /** Screens that show the save bar save their changes here. */
    default void onSaveChangesClicked(View view) {
    }
}
