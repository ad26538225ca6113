package com.daldalix.support;

import androidx.annotation.NonNull;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.model.device.base.GroupMember;

import io.reactivex.Observable;

import java.net.URI;
import java.util.Collection;
import java.util.List;

import static com.daldalix.support.CollectionUtils.unwrap;
import static java.util.Objects.requireNonNull;

/**
 * Builds display names of the form "Device (Group A, Group B)" from a device name and its group
 * URIs.
 */
public class SensorNameFormatter {

	/**
	 * Emits a new name whenever either the device name or the group URI list emits, combining the
	 * latest value of each.
	 */
	public static Observable<String> observeDeviceName(GroupMember device, BscClient client) {
		return Observable.combineLatest(device.observeMemberName(), device.observeGroupUris(),
			(deviceName, groupUris) -> buildNameWithSensors(deviceName, groupUris, client)
		);
	}

	public static String buildNameWithSensors(@NonNull String deviceName, @NonNull Collection<URI> groupUris, @NonNull BscClient client) {
		DeviceManager deviceManager = client.getDeviceManager();
		StringBuilder sb = new StringBuilder(requireNonNull(deviceName));
		// With no groups the result is just the device name, with no empty parentheses.
		if (!groupUris.isEmpty()) {
			// URIs that map to no group are dropped, so the list can be shorter than groupUris and
			// the separator check below must use this list's size.
			List<GroupDevice> groups = CollectionUtil.mapNoNulls(groupUris, deviceManager::getGroup);
			sb.append(" (");
			int i = 0;
			for (GroupDevice group : groups) {
				sb.append(unwrap(group.observeGroupName()));
				// A separator is added after every name but the last, e.g. three groups give "A,
				// B, C".
				if (i != groups.size() - 1) {
					sb.append(", ");
				}
				i++;
			}
			sb.append(")");
		}
		return sb.toString();
	}

}
