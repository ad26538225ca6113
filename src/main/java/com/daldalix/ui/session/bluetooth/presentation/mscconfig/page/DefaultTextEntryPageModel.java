/*
 * A TextEntryPageModel subclass with the bean annotation and no behaviour of its own.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import android.text.TextWatcher;

import org.androidannotations.annotations.EBean;

@EBean
public class DefaultTextEntryPageModel extends TextEntryPageModel implements TextWatcher {

}
