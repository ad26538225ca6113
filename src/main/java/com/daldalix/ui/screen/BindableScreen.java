package com.daldalix.ui.screen;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.ui.base.FloatingMenuHost;

/**
 * Bindable view that can also host a floating menu.
 */
public interface BindableScreen extends FloatingMenuHost, BindableView {

    /** The save bar of a pager whose items are being sorted. */
    @Bindable
    int getVisibility();

    @Bindable
    int getFabVisibility();

    @Bindable
    int getFamVisibility();

    void onSaveChangesClicked(View view);
}
