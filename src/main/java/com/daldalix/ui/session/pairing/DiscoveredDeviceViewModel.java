/*
 * List-row model for a discovered device. setDiscoveredDevice looks up the matching definition
 * through the app model's data store, so setDeviceRepository must come first. The name, icon and
 * description come from that definition, and a click forwards the device to the set consumer.
 */
package com.daldalix.ui.session.pairing;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;

import bsc.api.modules.alvazo.model.DeviceDiscovered;

import com.daldalix.model.AppModel;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.support.DrawableCache;
import com.daldalix.ui.BaseViewModel;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

@EBean
public class DiscoveredDeviceViewModel extends BaseViewModel<PairingView> {
	private DeviceDiscovered             discoveredDevice;
	private DeviceDefinition             device;
	private AppModel   deviceRepository;
	private volatile Consumer<DeviceDiscovered> clickSubject;

	public DeviceDiscovered getDiscoveredDevice() {
		return discoveredDevice;
	}

	@Bindable public String getDescription() {
		final StringBuilder sb = new StringBuilder();
		sb.append(discoveredDevice.getDeviceID());
		try {
			// For example, ID "255" adds " (ff)"; an ID that is not a number is logged and the
			// description carries only the raw ID.
			String key = Long.toHexString(Long.parseLong(discoveredDevice.getDeviceID()));
			sb.append(" (").append(key).append(")");
		} catch ( NumberFormatException e ) {
			Timber.w(e);
		}
		sb.append(", ");
		String info = discoveredDevice.getMetaInformation("ALVAZO->SIGNAL_STRENGTH");
		if ( info != null ) {
			// Takes the text after the first '='; with no '=' the index is -1, so the whole string
			// is used. The value is kept only if it ends in '%', so "x= 80%" adds "80%, ".
			String metaInfo = info.substring(1+info.indexOf('='))
					.trim();
			if ( metaInfo.endsWith("%") ) {
				sb.append(metaInfo).append(", ");
			}
		}
		// For example, "255 (ff), 80%, " followed by the definition's description.
		return sb.append(device.getDescription())
				.toString();
	}

	void setClickSubject(Consumer<DeviceDiscovered> clickSubject) {
		this.clickSubject = clickSubject;
	}

	public void setDiscoveredDevice(DeviceDiscovered discoveredDevice) {
		this.discoveredDevice = discoveredDevice;
		this.device = deviceRepository.getDataStore()
				.findDefinition(discoveredDevice.getReferenceID());
	}

	public void setDeviceRepository(AppModel deviceRepository) {
		this.deviceRepository = deviceRepository;
	}

	public Drawable getIcon() {
		return DrawableCache.getDrawable(device.getFolder());
	}

	@Bindable public String getName() {
		return device.getName();
	}

	public void onClick(View view) {
		try {
			// Any exception thrown by the consumer is caught and logged, so a click never throws.
			clickSubject.accept(discoveredDevice);
		} catch ( Exception e ) {
			Timber.e(e, "Exception in click listener");
		}
	}
}
