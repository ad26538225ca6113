package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import android.text.TextWatcher;

import i.a.a.q;

/**
 * A text entry model with the default behaviour and no additions.
 */
@q
public class DefaultTextEntryPageModel extends TextEntryPageModel implements TextWatcher {

}
