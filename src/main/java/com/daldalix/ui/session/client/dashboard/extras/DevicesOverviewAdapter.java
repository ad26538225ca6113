/*
 * List model for the overview screen that turns the session's device URI stream into sorted
 * DeviceItem rows. The superclass receives a URI stream with unmapped URIs removed and the
 * caller's URI filter applied, which the search filter then narrows by device name. Each URI is
 * resolved to a Device2 and wrapped in a DeviceItemView. Rows sort by name, and a row's change
 * callback triggers a re-sort.
 */
package com.daldalix.ui.session.client.dashboard.extras;

import com.daldalix.core.databinding.ItemDevicesOverviewBinding;
import com.daldalix.model.device.base.Device2;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.RxUtils;
import com.daldalix.support.SearchFilter;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.client.SessionView;
import com.daldalix.ui.session.client.myhome.DeviceItem;
import com.daldalix.ui.session.client.myhome.DeviceItemView;

import io.reactivex.functions.Predicate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DevicesOverviewAdapter extends
		SelectableListViewModel<SessionView, ItemDevicesOverviewBinding, DeviceItem, Device2> {
	DevicesOverviewAdapter(SessionView screen, SearchFilter searchFilter, Predicate<URI> uriFilter) {
		super(R.layout.item_devices_overview, screen,
				searchFilter
						.filterStream(
								RxUtils.filterCollection(
										screen.getSessionClient().getDeviceManager().getDeviceUris(),
										(uri) -> !DeviceHelper.isUriUnmapped(uri, screen.getSessionClient()) && uriFilter.test(uri)),
								(uri) -> {
									// Search matching uses each device's observed name stream.
									return CollectionUtils.nonNull(
											screen
													.getSessionClient()
													.getDeviceManager()
													.getDevice(uri)
													.observeName());
								}));
	}
	/**
	 * Sorts the live item list in place, compares it with a copy taken beforehand, and schedules
	 * an update only if the order moved. For example, renaming Lamp to Attic in [Desk, Lamp] gives
	 * [Attic, Desk] and triggers an update.
	 */
	private void resortIfChanged() {
		List<DeviceItem> list = getItems();
		List<DeviceItem> original = new ArrayList<>(list);
		Collections.sort(list, this::compareItems);
		if (list != null && !original.equals(list)) {
			scheduleUpdate();
		}
	}
	@Override
	protected int compareItems(DeviceItem d1, DeviceItem d2) {
		if (d1 == null) {
			return d2 == null ? 0 : +1;
		}
		else if (d2 == null) {
			return -1;
		}
		String n1 = d1.getName();
		String n2 = d2.getName();
		if (n1 == null)
			return n2 == null ? 0 : +1;
		if (n2 == null)
			return -1;
		int result = String.CASE_INSENSITIVE_ORDER.compare(n1, n2);
		return result == 0 ? n1.compareTo(n2) : result;
	}
	@Override
	protected DeviceItem createItem(Device2 device) {
		DeviceItemView view = DeviceItemView.create(getContext());
		view.setSession(getScreen());
		view.setTarget(device);
		// Each row reports its own changes back so the list can re-sort when a name changes.
		view.setListener(this::resortIfChanged);
		return view;
	}
	@Override
	protected Device2 resolveItem(URI uri) {
		return getScreen().getSessionClient().getDeviceManager().getDeviceByUri(uri);
	}
	@Override
	protected void bindItem(ItemDevicesOverviewBinding itemView, DeviceItem item) {
		itemView.setModel(item);
	}

}
