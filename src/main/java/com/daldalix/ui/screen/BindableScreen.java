package com.daldalix.ui.screen;

import com.daldalix.ui.base.FloatingMenuHost;

/**
 * Bindable view that can also host a floating menu.
 */
public interface BindableScreen extends FloatingMenuHost, BindableView {

}
