/*
 * Tracks EnOcean devices reported by the session's device manager during pairing and shows them in
 * a list, next to a set of bindable visibilities that depend on the pairing mode. refresh
 * subscribes to the manager's discovered and lost streams. A discovery whose reference the
 * presenter supports is paired at once; every other report goes through updateDeviceState, which
 * highlights ids already listed and adds new ids once their DiscoveryThrottle allows it. Added ids
 * go into discoveredIds on the UI thread and drive DeviceAdapter. setState pushes a PairingMode
 * into a BehaviorSubject that the visibility getters read, and dispose stops pairing on the
 * manager.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import bsc.api.modules.alvazo.model.DeviceDiscovered;
import bsc.api.modules.alvazo.model.DeviceInfo;

import com.daldalix.core.databinding.EnOceanIdItemBinding;
import com.daldalix.model.AppModel;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.resources.BR;
import com.daldalix.support.ViewBindings;
import com.daldalix.support.ViewUtils;
import com.daldalix.ui.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@EBean
public abstract class EnOceanPairingViewModel<S extends PairingView> extends BaseViewModel<S> {
    /**
     * Reads discoveredIds directly as its data set, so it must be told of every insertion into
     * that list.
     */
    protected final EnOceanPairingViewModel<S>.DeviceAdapter adapter = new DeviceAdapter();
    /**
     * Null until refresh runs; dispose checks it before stopping pairing.
     */
    protected volatile DeviceManager discoverySource;
    /**
     * Ids shown in the list, in insertion order; adapter positions index into it. Only
     * onDeviceAdded adds to it, and its contains check keeps ids unique.
     */
    final List<String> discoveredIds = new LinkedList<>();
    /**
     * Device id to reference id for discoveries the presenter did not pair directly; the reference
     * becomes the row's display name.
     */
    protected final Map<String, String> referenceIds = new HashMap<>();
    /**
     * One throttle per id reported before it was listed; entries stay after the id is added but
     * are no longer consulted.
     */
    private final Map<String, DiscoveryThrottle> discoveryTimers = new HashMap<>();
    /**
     * Starts in WAIT_FOR_USER, so getState has a mode before setState is ever called.
     */
    private final BehaviorSubject<PairingMode> stateSubject = BehaviorSubject.createDefault(PairingMode.WAIT_FOR_USER);

    @SystemService
    LayoutInflater inflater;
    @Bean
    AppModel settings;


    /**
     * Runs under the lock of onDeviceDiscovered or onDeviceLost. The first report of an unlisted
     * id only creates its throttle; later reports record a time and add the id once the throttle
     * allows. Whether the throttle is forced comes from the first report, so an id first
     * discovered (blink true) is added on its second report. An id first seen by a lost event
     * needs three reports, the first and third at most 90 s apart.
     */
    private void updateDeviceState(String deviceId, boolean blink) {
        if (discoveredIds.contains(deviceId)) {
            adapter.updateSelection(deviceId, blink);
        } else {
            DiscoveryThrottle timer = discoveryTimers.get(deviceId);

            if (timer == null) {
                discoveryTimers.put(deviceId, new DiscoveryThrottle(blink));
            } else {
                // Recorded before the check, so the current report counts toward the three needed.
                timer.recordTimestamp();

                if (timer.isAllowed()) {
                    onDeviceAdded(deviceId);
                    // holders only holds bound rows; if this row is not bound yet, updateSelection
                    // logs the id instead of calling blinkHighlight.
                    adapter.updateSelection(deviceId, blink);

                    // The add runs later on the UI thread, so this may still be false here;
                    // onDeviceAdded notifies the list visibility again once it runs.
                    if (!discoveredIds.isEmpty()) {
                        notifyPropertyChanged(BR.manualListVisibility);
                    }
                }
            }
        }
    }

    /**
     * Synchronized on this view model, as onDeviceLost is, so reports from both streams touch the
     * throttle map one at a time. Ids with a supported reference are paired and never enter the
     * list.
     */
    private synchronized void onDeviceDiscovered(DeviceDiscovered value) {
        if (getSession().getPresenter().isSupportedReference(value.getReferenceID())) {
            getSession().pairWithDeviceIdAndReference(value.getDeviceID(), value.getReferenceID());
        } else {
            if (value.getReferenceID() != null) {
                // Stored before the id can be added, so getViewModel finds the name when the row's
                // model is first created; a null reference leaves any earlier entry in place.
                referenceIds.put(value.getDeviceID(), value.getReferenceID());
            }

            updateDeviceState(value.getDeviceID(), true);
        }
    }

    /**
     * Lost reports pass false, which reaches blinkHighlight for a listed row or counts toward an
     * unforced throttle for an unlisted one.
     */
    private synchronized void onDeviceLost(DeviceInfo value) {
        updateDeviceState(value.getDeviceID(), false);
    }

    /**
     * Each of the four notified getters reads the new mode.
     */
    void setState(@NonNull PairingMode state) {
        stateSubject.onNext(Objects.requireNonNull(state));
        notifyProperties(
                BR.waitingForUserVisibility,
                BR.automaticVisibility,
                BR.manualVisibility,
                BR.pairingProgressVisibility);
    }

    EnOceanPairingViewModel<S>.DeviceAdapter getAdapter() {
        return adapter;
    }

    @Bindable
    public int getAutomaticVisibility() {
        return ViewBindings.toVisibility(getState().automatic);
    }

    @Bindable
    public final int getManualListVisibility() {
        // Hidden while the list is empty, even in MANUAL mode; onDeviceAdded and updateDeviceState
        // notify it again when the list grows.
        return ViewBindings.toVisibility(getState().manual && !discoveredIds.isEmpty());
    }

    PairingMode getState() {
        // The BehaviorSubject keeps the latest value, starting from the default, so this is the
        // current mode.
        return stateSubject.getValue();
    }

    public Observable<PairingMode> stateObservable() {
        // New subscribers get the current mode first, then each later setState value.
        return stateSubject;
    }

    @Bindable
    public int getManualVisibility() {
        // Uses INVISIBLE directly rather than ViewBindings.toVisibility, so the manual area keeps
        // its layout space when hidden.
        return getState().manual ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public int getPairingProgressVisibility() {
        return ViewBindings.toVisibility(getState().showingProgress);
    }

    @Bindable
    public Drawable getIcon() {
        // Builds a new animation from the device definition's image files each time the binding
        // reads the icon.
        return ViewUtils.createAnimation(getSession().getDeviceDefinition().getImageFiles(), getContext());
    }

    @Override
    public void dispose() {
        super.dispose();

        // discoverySource is only set by refresh, so pairing is stopped only if refresh has run.
        if (discoverySource != null) {
            discoverySource.stopPairing();
        }
    }

    @Bindable
    public int getWaitingForUserVisibility() {
        return ViewBindings.toVisibility(getState().waitingForUser);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Read again on each refresh, so dispose stops pairing on the latest manager.
        discoverySource = getSession().getSessionClient().getDeviceManager();
        // Lost events go to onDeviceLost and discoveries to onDeviceDiscovered; both subscriptions
        // are handed to onDisposeCascade.
        onDisposeCascade(discoverySource.getDeviceInfo().subscribe(this::onDeviceLost), discoverySource.getDiscovered().subscribe(this::onDeviceDiscovered));
    }

    /**
     * Runs on the UI thread, so discoveredIds grows on the same thread the adapter reads it from.
     * The contains check drops a second add for an id already listed.
     */
    @UiThread
    protected void onDeviceAdded(String deviceId) {
        if (discoveredIds.contains(deviceId)) {
            return;
        }
        discoveredIds.add(deviceId);
        // The new id was just appended on this thread, so the inserted position is the last index.
        adapter.notifyItemInserted(discoveredIds.size() - 1);
        notifyPropertyChanged(BR.manualListVisibility);
    }

    /**
     * WAIT_FOR_USER shows only the waiting area, AUTOMATIC shows the automatic area with progress,
     * and MANUAL shows only the manual area.
     */
    protected enum PairingMode {
        WAIT_FOR_USER(false, true, false, false),
        AUTOMATIC(false, false, true, true),
        MANUAL(true, false, false, false);

        public final boolean manual;
        public final boolean waitingForUser;
        public final boolean automatic;
        public final boolean showingProgress;

        PairingMode(boolean manual, boolean waitingForUser, boolean automatic, boolean showingProgress) {
            this.manual = manual;
            this.waitingForUser = waitingForUser;
            this.automatic = automatic;
            this.showingProgress = showingProgress;
        }
    }

    /**
     * viewModels caches one item view model per id, so a rebound row reuses its model. holders
     * maps each id to the holder showing it now, so a highlight can reach an on-screen row by id.
     */
    class DeviceAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
        private final Map<String, DeviceIdentifierViewModel> viewModels = new HashMap<>();
        private final Map<String, DeviceViewHolder> holders = new HashMap<>();

        /**
         * Locks holders, as onBindViewHolder does, so a lookup never sees a half-rebound mapping.
         */
        private void updateSelection(String deviceId, boolean active) {
            synchronized (holders) {
                DeviceViewHolder holder = holders.get(deviceId);
                if (holder != null) {
                    holder.blinkHighlight(active);
                } else {
                    timber.log.Timber.e("Unknown enOceanId: %s", deviceId);
                }
            }
        }

        /**
         * The name is read from referenceIds only when the model is first created; later reference
         * changes do not reach a cached model. It is null if no reference was stored.
         */
        private DeviceIdentifierViewModel getViewModel(String deviceId) {
            synchronized (viewModels) {
                DeviceIdentifierViewModel viewModel = viewModels.get(deviceId);
                if (viewModel == null) {
                    viewModel = ContextPairingHolder.create(getContext());
                    viewModel.setDeviceId(deviceId);
                    viewModel.setDeviceName(referenceIds.get(deviceId));
                    viewModels.put(deviceId, viewModel);
                }

                return viewModel;
            }
        }

        /**
         * Clears both caches but not discoveredIds, so every row rebinds with a newly created item
         * view model.
         */
        void reset() {
            viewModels.clear();
            holders.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return discoveredIds.size();
        }

        public Map<String, DeviceViewHolder> getHolders() {
            return holders;
        }

        @Override
        public void onBindViewHolder(DeviceViewHolder holder, int position) {
            String deviceId = discoveredIds.get(position);

            synchronized (holders) {
                // A recycled holder is still mapped from the id it showed before; removing that
                // entry stops highlights for the old id from reaching this row.
                String oldId = holder.getDisplayId();
                if (oldId != null) {
                    holders.remove(oldId);
                }

                holder.bindModel(getViewModel(deviceId));
                holders.put(deviceId, holder);
            }
        }

        @Override
        public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            EnOceanIdItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_en_ocean_id, parent, false);
            // getSession is cast to PairingView, the bound of S.
            return new DeviceViewHolder((PairingView) getSession(), itemBinding);
        }
    }

    // Accepts a device right away when forced, otherwise once it was seen three times within 90 seconds.
    private class DiscoveryThrottle {
        final List<Long> timestamps = new LinkedList<>();
        /**
         * Set once from the first report; a forced throttle allows on every later check.
         */
        private boolean force;

        DiscoveryThrottle(boolean force) {
            this.force = force;
            recordTimestamp();
        }

        boolean isAllowed() {
            if (force) {
                return true;
            } else if (timestamps.size() < 3) {
                return false;
            } else {
                // Only the last three times are kept, oldest first, so this is the span of the
                // last three reports. 0 s, 40 s, 85 s spans 85000 ms and passes; 0 s, 50 s, 100 s
                // fails, but a fourth report at 120 s drops the first time and spans 70000 ms.
                return (timestamps.get(2) - timestamps.get(0)) <= 90000L;
            }
        }

        void recordTimestamp() {
            timestamps.add(System.currentTimeMillis());

            // Drops from the front, so the three newest times stay in order.
            while (timestamps.size() > 3) {
                timestamps.remove(0);
            }
        }
    }
}
