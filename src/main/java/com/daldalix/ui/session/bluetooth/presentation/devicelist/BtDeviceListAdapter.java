/*
 * Keeps the scanned-device rows for a RecyclerView, holding one item per address and dropping
 * addresses not reported within STALE_TIMEOUT_MS. Every report goes through addOrUpdate. It first
 * stamps that address's last-seen time and evicts stale addresses, then inserts the item only if
 * its address is new. Whenever the map changes, the visible list is rebuilt from the map values,
 * sorted by name, and fully re-notified. devices, devicesByAddress and lastSeenTimes share this
 * state, and clearAll empties all three.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicelist;

import com.daldalix.resources.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.ListItemBluetoothDeviceBinding;
import com.daldalix.ui.screen.bluetooth.BluetoothScreenImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BtDeviceListAdapter extends RecyclerView.Adapter<BtDeviceListAdapter.DeviceViewHolder> {
    private final LayoutInflater inflater;

    private List<BluetoothDeviceItem> devices;
    private HashMap<String, BluetoothDeviceItem> devicesByAddress;
    private HashMap<String, Long> lastSeenTimes;

    private final BluetoothScreenImpl listener;

    BtDeviceListAdapter(Context context, BluetoothScreenImpl listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;

        devices = new ArrayList<>();
        devicesByAddress = new HashMap<>();
        lastSeenTimes = new HashMap<>();
    }

    // ensures that a device is just added once per address
    private void putDevice(BluetoothDeviceItem device) {
        String address = device.getAddress();

        // A repeated address keeps the item stored first, so later items for that address are
        // dropped here.
        if (devicesByAddress.containsKey(address)) {
            return;
        }

        devicesByAddress.put(address, device);
        refreshSorted();
    }

    private void refreshSorted() {
        // HashMap iteration order carries no meaning, so the sort alone decides row positions.
        devices = new ArrayList<>(devicesByAddress.values());

        Collections.sort(devices, BluetoothDeviceItem.NAME_COMPARATOR);

        notifyDataSetChanged();
    }

    private void evictStale(BluetoothDeviceItem device) {
        boolean listChanged = false;
        String address = device.getAddress();

        if (lastSeenTimes.containsKey(address)) {
            lastSeenTimes.remove(address);
        }

        lastSeenTimes.put(address, System.currentTimeMillis());

        // evict
        Iterator<String> iterator = lastSeenTimes.keySet().iterator();
        // Example: at time 10000 the cutoff is 6000, so an address last seen at 5999 is removed
        // and one seen at 6000 stays. The address just stamped above is never evicted in its own
        // call.
        long cutoff = System.currentTimeMillis() - STALE_TIMEOUT_MS;

        while (iterator.hasNext()) {
            String addr = iterator.next();
            Long lastSeen = lastSeenTimes.get(addr);

            if (lastSeen < cutoff) {
                BluetoothDeviceItem staleDevice = devicesByAddress.get(addr);
                staleDevice.getName();

                devicesByAddress.remove(addr);
                // Removing through the iterator lets entries leave the key set while it is being
                // iterated without a ConcurrentModificationException.
                iterator.remove();
                listChanged = true;
            }
        }

        if (listChanged) {
            refreshSorted();
        }
    }

    void addOrUpdate(BluetoothDeviceItem item) {
        // Eviction runs only when some report arrives, so with no new scan results, stale rows
        // stay on screen.
        evictStale(item);
        putDevice(item);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    void clearAll() {
        if (devices != null) {
            devices.clear();
        }

        if (lastSeenTimes != null) {
            lastSeenTimes.clear();
        }

        if (devicesByAddress != null) {
            devicesByAddress.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        BluetoothDeviceItem dev = devices.get(position);

        holder.bind(dev);
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemBluetoothDeviceBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.list_item_bluetooth_device, parent, false);

        return new DeviceViewHolder(binding);
    }

    /**
     * Window in milliseconds an address may go unreported before its row is evicted.
     */
    private static final int STALE_TIMEOUT_MS = 4000;

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        private final ListItemBluetoothDeviceBinding binding;

        DeviceViewHolder(ListItemBluetoothDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(BluetoothDeviceItem dev) {
            // The item gets the screen listener as its session before binding.
            // executePendingBindings applies the new model at once instead of on the next frame,
            // so a recycled row does not briefly show the previous device.
            dev.setSession(listener);

            binding.setModel(dev);
            binding.executePendingBindings();

            dev.refresh();
        }
    }
}
