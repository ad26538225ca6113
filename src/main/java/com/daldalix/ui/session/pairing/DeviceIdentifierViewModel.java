/*
 * List-row model for one device ID: it shows the decimal ID together with its hex form, and a
 * click hands the stored ID and name to the session's pairWithDeviceIdAndReference.
 */
package com.daldalix.ui.session.pairing;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.resources.R;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

@EBean
public class DeviceIdentifierViewModel extends BaseViewModel<PairingView> {
	private volatile String displayId;
	private volatile String deviceId;
	private volatile String deviceName;

	@Bindable
	public String getDisplayId() {
		return displayId;
	}

	@Bindable
	public int getTextColor() {
		return getContext().getResources().getColor(R.color.steel_grey);
	}

	void setDeviceId(String id) {
		try {
			// The ID is stored before parsing, so it is kept even when parsing fails.
			this.deviceId = id;
			// For example, "1234" becomes "1234 (4d2)"; a value that is not a number falls to the
			// catch, which shows the ID unchanged.
			this.displayId = id + " (" + Long.toHexString(Long.valueOf(id)) + ")";
		} catch ( NumberFormatException e ) {
			this.displayId = id;
			Timber.w(e);
		}
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void onItemClicked(View ignored) {
		getSession().pairWithDeviceIdAndReference(deviceId, deviceName);
	}

}
