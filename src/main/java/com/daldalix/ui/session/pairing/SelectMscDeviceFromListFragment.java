/*
 * Plug-and-play tab that lists the devices currently being discovered. Only devices whose
 * reference ID matches one of the session's AlvaZo device specs are listed. combineLatest filters
 * again whenever either the discovered map or the spec list emits, and the adapter compares each
 * result with the shown items. Every item that stays in the data gets a deadline 30 s ahead, and a
 * delayed cleanup removes items whose deadline has passed and drops them from the device manager.
 * Tapping an item hands its device to the session, and the detection title follows whether the
 * list is empty.
 */
package com.daldalix.ui.session.pairing;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bsc.api.modules.alvazo.model.DeviceDiscovered;
import bsc.api.modules.alvazo.model.DeviceInfo;

import com.daldalix.core.databinding.ItemDeviceDiscoveredBinding;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.base.ObservableListViewModel;
import com.daldalix.ui.base.TabFragment;

import io.reactivex.Observable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@EFragment
public class SelectMscDeviceFromListFragment extends TabFragment<PairingStepViewModel, PairingFlow> {
    /**
     * An item stays listed for this long after the last emission that contained it; cleanups are
     * posted 500 ms later so that deadlines set in the same pass have already passed.
     */
    private static final long DEVICE_TIMEOUT_MS = 30000L;
    @ViewById(resName = "rv_pairing_specs") RecyclerView pairingSpecsView;
    @Bean DeviceDetectionViewModel deviceDetectionModel;
    private DiscoveredDeviceAdapter adapter;

    @Override
    @Nullable
    protected ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_select_msc_device_from_list, deviceDetectionModel);
    }

    @AfterViews
    void onAfterViews() {
        // The adapter is built once per fragment, so a recreated view keeps the same subscription
        // and items and only needs its RecyclerView rewired below.
        if( adapter == null ) {
            adapter = new DiscoveredDeviceAdapter(
                    getSession(),
                    Observable.combineLatest(
                            getSession().getSessionClient().getDeviceManager().getDiscoveredDevices(),
                            getSession().getSessionClient().getDeviceManager().getAlvaZoDevices(),
                            (Map<String, DeviceDiscovered> deviceMap, List<DeviceInfo> alvaZoList) -> {
                                // The map keys are ignored and each value is kept only if its
                                // reference ID appears in the spec list. For example, spec
                                // references {A, B} with discovered {x: A, y: C} give [x].
                                List<DeviceDiscovered> foundDevices = new ArrayList<>();
                                for( Map.Entry<String, DeviceDiscovered> deviceEntry : deviceMap.entrySet() ) {
                                    if( CollectionUtil.map(alvaZoList, DeviceInfo::getReferenceID)
                                            .contains(deviceEntry.getValue().getReferenceID()) ) {
                                        foundDevices.add(deviceEntry.getValue());
                                    }
                                }
                                return foundDevices;
                            }));
        }

        pairingSpecsView.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        pairingSpecsView.setAdapter(adapter);
    }

    @Override
    public int getTabTitle() {
        return R.string.pairing_title_tab_plug_and_play;
    }

    private class DiscoveredDeviceAdapter extends ObservableListViewModel<PairingView,
            ItemDeviceDiscoveredBinding, DiscoveredDeviceViewModel, List<DeviceDiscovered>> {
        /**
         * Maps device ID to a deadline in epoch milliseconds. applyData and removeExpiredDevices
         * change it only while holding the adapter's monitor.
         */
        private final Map<String, Long> expiryTimes = new HashMap<>();

        DiscoveredDeviceAdapter(PairingView session, Observable<List<DeviceDiscovered>> deviceObservable) {
            super(R.layout.item_device_discovered, session, deviceObservable);
        }

        private void selectDevice(DiscoveredDeviceViewModel selectedModel) {
            getScreen().selectDiscoveredDevice(selectedModel.getDiscoveredDevice());
        }

        // Removes the items whose expiry time has passed
        private void removeExpiredDevices() {
            List<DiscoveredDeviceViewModel> items = getItems();
            DeviceManager deviceManager =
                    SelectMscDeviceFromListFragment.this.getSession().getSessionClient().getDeviceManager();
            synchronized(this) {
                Collection<DiscoveredDeviceViewModel> removeList = new HashSet<>();
                for( DiscoveredDeviceViewModel model : items ) {
                    String deviceID = model.getDiscoveredDevice().getDeviceID();
                    Long expiry = expiryTimes.get(deviceID);
                    // An item with no recorded deadline also counts as expired.
                    if( expiry == null || expiry < System.currentTimeMillis() ) {
                        removeList.add(model);
                        expiryTimes.remove(deviceID);
                    }
                }

                for( DiscoveredDeviceViewModel model : removeList ) {
                    items.remove(model);
                    // Removing the device from the manager as well as the list keeps the next
                    // combined emission from bringing it straight back.
                    deviceManager.removeDiscovered(model.getDiscoveredDevice().getDeviceID());
                }

                // This second pass drops deadlines for IDs that are no longer shown, so the map
                // does not grow with devices that have left.
                Collection<String> removeIdList = new HashSet<>();
                for( String s : expiryTimes.keySet() ) {
                    Long l = expiryTimes.get(s);
                    if( l == null || l < System.currentTimeMillis() ) {
                        removeIdList.add(s);
                    }
                }

                for( String s : removeIdList ) {
                    expiryTimes.remove(s);
                }
            }

            scheduleUpdate();
        }

        @Override
        protected void bindItem(ItemDeviceDiscoveredBinding binding, DiscoveredDeviceViewModel model) {
            binding.setModel(model);
        }

        protected DiscoveredDeviceViewModel createItem(DeviceDiscovered data) {
            DiscoveredDeviceViewModel newItem =
                    DiscoveredDeviceViewModelWithContext.createWithContext(getContext());
            newItem.setDeviceRepository(getScreen().getScreenContext().getModel());
            newItem.setSession(getScreen());
            newItem.setDiscoveredDevice(data);
            newItem.setClickSubject(clickedDevice -> selectDevice(newItem));
            return newItem;
        }

        public List<String> getDeviceIds() {
            List<String> ids = new ArrayList<>();
            for( DiscoveredDeviceViewModel model : getItems() ) {
                ids.add(model.getDiscoveredDevice().getDeviceID());
            }
            return ids;
        }

        @Override
        protected void applyData(List<DiscoveredDeviceViewModel> models, List<DeviceDiscovered> data) {
            // The result of this mapping is not stored; the comparison below uses DeviceDiscovered
            // equality directly.
            CollectionUtil.map(data, DeviceInfo::getDeviceID);

            // Create added list
            Set<DeviceDiscovered> addedModels = new HashSet<>(data);
            // The diff relies on equals and hashCode of DeviceDiscovered. For example, shown {a,
            // b} with data [b, c] gives removed {a} and added {c}.
            Set<DiscoveredDeviceViewModel> removedModels = new HashSet<>();
            synchronized(this) {
                for( DiscoveredDeviceViewModel model : models ) {
                    DeviceDiscovered modelDevice = model.getDiscoveredDevice();
                    addedModels.remove(modelDevice);

                    // Models whose device is no longer in the data are removed
                    if( !data.contains(modelDevice) ) {
                        removedModels.add(model);
                    }
                }

                // Only update the list if there are changes; expiry times are still refreshed
                if( removedModels.isEmpty() && addedModels.isEmpty() ) {
                    long refreshedExpiry = System.currentTimeMillis() + DEVICE_TIMEOUT_MS;
                    for( DiscoveredDeviceViewModel model : models ) {
                        expiryTimes.put(model.getDiscoveredDevice().getDeviceID(), refreshedExpiry);
                    }
                    UiThread.postDelayed(DEVICE_TIMEOUT_MS + 500, () -> removeExpiredDevices());
                    return;
                }

                // Removed deleted devices
                for( DiscoveredDeviceViewModel model : removedModels ) {
                    models.remove(model);
                    // Disposing releases each removed view model along with its row.
                    model.dispose();
                }

                // Add new devices
                for( DeviceDiscovered discoveredDevice : addedModels ) {
                    // A device that fails the isNewDevice check gets no item but stays in the
                    // data. It therefore remains in the added set on every later emission, and the
                    // unchanged path above is skipped while it is present.
                    if( DeviceHelper.isNewDevice(discoveredDevice, getScreen()) )
                            models.add(createItem(discoveredDevice));
                }

                // Update/set expiry times
                long expiry = System.currentTimeMillis() + DEVICE_TIMEOUT_MS;
                for( DiscoveredDeviceViewModel model : models ) {
                    expiryTimes.put(model.getDiscoveredDevice().getDeviceID(), expiry);
                }
            }

            // An empty list switches the detection title to its no-device text.
            deviceDetectionModel.setNoDevice(models.isEmpty());
            scheduleUpdate();

            DiscoveredDeviceAdapter enclosingContext = this;
            UiThread.postDelayed(DEVICE_TIMEOUT_MS + 500, () -> enclosingContext.removeExpiredDevices());
        }
    }
}
