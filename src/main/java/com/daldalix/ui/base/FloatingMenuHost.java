/*
 * Floating-menu callbacks plus a hook that receives menu state codes.
 */
package com.daldalix.ui.base;

import androidx.databinding.Observable;

public interface FloatingMenuHost extends FloatingMenuCallbacks, Observable {
    void onMenuStateChanged(int state);
}
