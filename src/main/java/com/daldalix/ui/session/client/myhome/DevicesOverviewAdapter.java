/*
 * Devices overview list model. The constructor hands the base class a stream of device URIs, with
 * unmapped ones removed before the search filter. Each URI is resolved to a Device2 through the
 * device manager, wrapped in a DeviceItemView and bound to an item_devices_overview row. Each
 * item's listener calls sortDevices, which keeps the item list ordered by address.
 */
package com.daldalix.ui.session.client.myhome;

import com.daldalix.core.databinding.ItemDevicesOverviewBinding;
import com.daldalix.model.device.base.Device2;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.RxUtils;
import com.daldalix.support.SearchFilter;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class DevicesOverviewAdapter extends SelectableListViewModel<SessionView, ItemDevicesOverviewBinding, DeviceItem, Device2>
{
    DevicesOverviewAdapter(SessionView session, SearchFilter search)
    {
        // Unmapped URIs are dropped before the search filter; the search text is matched against
        // each device's name, read with a blocking first().
        super(R.layout.item_devices_overview, session, search.filterStream(
                RxUtils.filterCollection(session.getSessionClient().getDeviceManager().getDevices(),
                        uri -> !DeviceHelper.isUriUnmapped(uri, session.getSessionClient())),
                uri -> CollectionUtils.blockingFirst(session.getSessionClient().getDeviceManager().getDevice(uri).observeName())));
    }

    private void sortDevices()
    {
        List<DeviceItem> items = getItems();
        // Snapshot of the order before the in-place sort, so a reorder can be detected afterwards.
        List<DeviceItem> prev = new ArrayList<>(items);
        Collections.sort(items, this::compareItems);
        // An unchanged order skips scheduleUpdate, so a notification that leaves the order intact
        // causes no refresh.
        if(items != null && !prev.equals(items))
        {
            scheduleUpdate();
        }
    }

    @Override
    protected int compareItems(DeviceItem lhs, DeviceItem rhs)
    {
        // Null items sort last, and items whose address is null sort after those that have one;
        // two nulls compare equal.
        if(lhs == null) { return rhs == null ? 0 : 1; }
        if(rhs == null) { return -1; }

        final String lhsAddr = lhs.getAddress();
        final String rhsAddr = rhs.getAddress();
        if(lhsAddr == null) { return rhsAddr == null ? 0 : 1; }

        if(rhsAddr == null) { return -1; }

        int res = String.CASE_INSENSITIVE_ORDER.compare(lhsAddr, rhsAddr);
        // Case-insensitive order first, with case-sensitive compareTo as the tie-break: "kitchen"
        // and "Kitchen" tie at first, then "Kitchen" comes first because 'K' precedes 'k'.
        return res == 0 ? lhsAddr.compareTo(rhsAddr) : res;
    }

    @Override
    protected DeviceItem createItem(Device2 item)
    {
        DeviceItemView view = DeviceItemView.create(getContext());
        view.setSession(getScreen());
        view.setTarget(item);
        // Whenever the item calls its listener, the whole list is re-sorted.
        view.setListener(this::sortDevices);
        return view;
    }

    @Override
    protected Device2 resolveItem(URI key)
    {
        return getScreen().getSessionClient().getDeviceManager().getDeviceByUri(key);
    }

    @Override
    protected void bindItem(ItemDevicesOverviewBinding binding, DeviceItem item)
    {
        binding.setModel(item);
    }
}
