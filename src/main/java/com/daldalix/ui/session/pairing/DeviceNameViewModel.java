/*
 * Backs the naming step. refresh preloads the name from the session's device definition, and each
 * edit re-evaluates whether saving is allowed. Continue locks editing and passes the name to the
 * session's setDeviceName.
 */
package com.daldalix.ui.session.pairing;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EBean;

@EBean
public class DeviceNameViewModel<S extends PairingView> extends BaseViewModel<S> {
	public  volatile boolean nameEditable = true;
	private volatile String  name;

	@Override
	public void refresh() {
		super.refresh();
		name = getSession().getDeviceDefinition().getName();
		notifyPropertyChanged(BR.name);
	}

	@Bindable
	public String getName() {
		return name;
	}

	@Bindable
	public void setName(String name) {
		this.name = name;
		// saveEnabled depends on the name, so bindings are told to read it again.
		notifyPropertyChanged(BR.saveEnabled);
	}

	@AfterViews
	public void enableNameEditing() {
		// Turns editing back on after the views are bound, so a screen shown again after continue
		// can be edited.
		if ( ! nameEditable ) {
			nameEditable = true;
		}
	}

	@Bindable
	public Uri getImageUri() {
		return Uri.fromFile(getSession().getDeviceDefinition().getFolder());
	}

	@Bindable
	public boolean isSaveEnabled() {
		// False for a null or empty name, and also after continue until editing is re-enabled,
		// which blocks a second submission.
		return ! TextUtils.isEmpty(name) && nameEditable;
	}

	public void onContinueClicked(View view) {
		// Locks editing before the hand-off so the save button turns off at once.
		nameEditable = false;
		notifyPropertyChanged(BR.nameEditable);
		notifyPropertyChanged(BR.saveEnabled);
		getSession().setDeviceName(name);
	}
}
