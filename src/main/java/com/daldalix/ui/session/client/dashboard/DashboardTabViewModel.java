/*
 * View model behind the dashboard tab, exposing bindable visibilities for the loading indicator,
 * the hint and the editable views. refresh replaces its subscriptions to the device manager's
 * loaded flag and non-alarm device list, and either can end the loading state. The fragment
 * reports loaded items through setSelectedDevices. pickDevices opens a multi-select picker whose
 * result pins newly chosen uris and unpins dropped ones.
 */
package com.daldalix.ui.session.client.dashboard;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.AppModel;
import com.daldalix.model.device2.DeviceActions;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ResourceViewModel;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.Set;

@EBean
public class DashboardTabViewModel extends ResourceViewModel<SessionView> {

    @Bean
    AppModel appModel;

    private volatile boolean hintVisible = false;
    /**
     * Starts true so the loading indicator shows until the first device list or ready signal;
     * nothing in this class sets it back to true.
     */
    private volatile boolean loading = true;

    private volatile boolean hasSelection = false;

    private final DisposableBag subscriptions = new DisposableBag(this + ":clientSubscriptions");

    /**
     * Any emission, even an empty collection, ends loading; the devices themselves are not kept.
     */
    private void onDevicesLoaded(Collection<Device2> devices) {
        loading = false;
        notifyPropertyChanged(BR.loadingVisibility);
    }

    /**
     * A false value leaves loading unchanged, so only a true signal or a device list hides the
     * indicator.
     */
    private void onClientReady(Boolean ready) {
        if (ready) {
            loading = false;
            notifyPropertyChanged(BR.loadingVisibility);
        }
    }

    /**
     * oldSelection is changed in place: uris still selected are removed from it, so after the
     * first loop it holds only the deselected ones. Example: old [a, b] and new {b, c} pin c,
     * remove b and leave [a], which is then unpinned. Actions come from the device manager,
     * falling back to connection conditions, and uris found in neither are skipped.
     */
    private void applyDeviceSelection(List<URI> oldSelection, Set<URI> newSelection) {
        DeviceManager deviceManager = getSession().getClient().getDeviceManager();
        ConnectionRepository connectionRepository = getSession().getClient().getConnectionRepository();
        for(URI d : newSelection) {
            if (oldSelection.indexOf(d) == -1) {
                DeviceActions actions = deviceManager.findDeviceActions(d);
                if (actions == null) {
                    actions = connectionRepository.getConnectionConditions(d);
                }
                if (actions != null) {
                    // A newly selected item is pinned; see the loop below for deselected
                    // ones.
                    actions.pin();
                }
            } else {
                // Removes by value, since d is a URI and not an index.
                oldSelection.remove(d);
            }
        }
        for(URI d : oldSelection) {
            DeviceActions actions = deviceManager.findDeviceActions(d);
            if (actions == null) {
                actions = connectionRepository.getConnectionConditions(d);
            }
            if (actions != null) {
                // Deselected items are unpinned.
                actions.unpin();
            }
        }
    }

    public void onHintDismissed(View sender) {
        // Guarded so a repeated dismissal sends no extra notifications.
        if (hintVisible) {
            hintVisible = false;
            notifyPropertyChanged(BR.textResourceId);
            notifyPropertyChanged(BR.hintVisibility);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        notifyPropertyChanged(BR.editableVisibility);
        notifyPropertyChanged(BR.loadingVisibility);
    }

    @Bindable
    public final int getEditableVisibility() {
        return ViewBindings.toVisibility(!hasSelection);
    }

    @Bindable
    public final int getLoadingVisibility() {
        return ViewBindings.toVisibility(loading);
    }

    boolean isHintVisible() {
        return hintVisible;
    }

    @Bindable
    public final int getHintVisibility() {
        return ViewBindings.toVisibility(hintVisible);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Locking the bag stops two refreshes from interleaving the dispose, reset and add steps.
        synchronized (subscriptions) {
            DeviceManager deviceManager = getSession().getClient().getDeviceManager();
            // Earlier subscriptions are disposed before the reset so a repeated refresh leaves no
            // old stream updating this model.
            subscriptions.dispose();
            subscriptions.reset();
            // subscribeOn only moves the subscription itself to the main thread; callbacks run on
            // the thread where each stream emits, which is why the state fields are volatile.
            subscriptions.addAll(
                deviceManager.observeLoaded()
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(v -> onClientReady(v)),
                deviceManager.observeNonAlarmDevices()
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(d -> onDevicesLoaded(d))
            );
            onDisposeCascade(subscriptions);
        }
    }

    void setSelectedDevices(List<URI> devices) {
        // Null and empty lists both count as no selection, which makes the editable views visible.
        hasSelection = (devices != null) && !devices.isEmpty();
        notifyPropertyChanged(BR.editableVisibility);
    }

    void pickDevices(List<URI> uris) {
        // Multiple and empty selections are allowed, and the picker starts from uris. Its result
        // set goes to applyDeviceSelection, with uris as the old selection.
        PickUriBasedItemDialogFragment.pickUriObjects(getSession(), d -> applyDeviceSelection(uris, d))
            .setMultipleItemsAllowed(true)
            .setIsNoItemAllowed(true)
            .setInitialSelection(uris)
            .show("pick-from-devices");
    }
}
