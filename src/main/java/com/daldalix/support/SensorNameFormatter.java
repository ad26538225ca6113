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
 * Builds display names of the form "Group (Member A, Member B)" from a group name and its member
 * URIs.
 */
public class SensorNameFormatter {

	/**
	 * Emits a new name whenever either the group name or the member URI list emits, combining the
	 * latest value of each.
	 */
	public static Observable<String> observeDeviceName(GroupMember group, BscClient client) {
		return Observable.combineLatest(group.observeMemberName(), group.observeGroupUris(),
			(groupName, members) -> buildNameWithSensors(groupName, members, client)
		);
	}

	public static String buildNameWithSensors(@NonNull String groupName, @NonNull Collection<URI> members, @NonNull BscClient client) {
		DeviceManager deviceManager = client.getEventBus();
		StringBuilder sb = new StringBuilder(requireNonNull(groupName));
		// With no members the result is just the group name, with no empty parentheses.
		if (!members.isEmpty()) {
			// URIs that map to no group are dropped, so the list can be shorter than members and
			// the separator check below must use this list's size.
			List<GroupDevice> memberObjs = CollectionUtil.mapNoNulls(members, deviceManager::getGroup);
			sb.append(" (");
			int i = 0;
			for (GroupDevice member : memberObjs) {
				sb.append(unwrap(member.observeGroupName()));
				// A separator is added after every name but the last, e.g. three members give "A,
				// B, C".
				if (i != memberObjs.size() - 1) {
					sb.append(", ");
				}
				i++;
			}
			sb.append(")");
		}
		return sb.toString();
	}

}
