/*
 * Backs the scene editing screen. onOwnerChanged builds a FunctionListAdapter over the owner's
 * scene and subscribes to the client's connected flag, which also sets admin rights. Devices and
 * sensors are added through a picker filtered by isSelectable and isSelectableSensor, and pauses
 * through a time picker; both additions go into the adapter. save writes the adapter's entries
 * back to the scene when there are changes or the scene is new, and otherwise starts the scene.
 * The adapter's selection mode is the editing state, and the UnsavedChangesGuard host supplies the
 * button text and colour.
 */
package com.daldalix.ui.session.client.functions;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import com.google.android.material.snackbar.Snackbar;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ExecutorDevice;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.executor.ExecutorEntry;
import com.daldalix.model.executor.StateSensorEntry;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.EditableContent;
import com.daldalix.ui.base.TimePickerDialogFragment;
import com.daldalix.ui.base.UnsavedChangesGuard;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;
import com.daldalix.ui.session.client.SensorViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@EBean
public class FunctionSettingsViewModel extends FunctionBaseViewModel implements EditableContent {
    /**
     * Recreated on every owner change and on discard. It is null until the first owner arrives,
     * which several getters check for.
     */
    private FunctionListAdapter state;
    /**
     * Called with 0 just before the device picker or the pause picker opens.
     */
    private volatile Consumer<Integer> listener;
    private StopListener stopListener;
    private boolean admin = false;
    private UnsavedChangesGuard host;
    /**
     * Connection subscription from onOwnerChanged; it is disposed and replaced on each owner
     * change.
     */
    private Disposable connectedSubscription;

    public interface StopListener {
        void onStop();
    }

    /**
     * True when any URI connected to the device resolves to a value or state sensor whose current
     * active flag is true. Other sensor types, and a null URI collection, give false.
     */
    private boolean hasEnabledTarget(Device2 device) {
        Collection<URI> uris = new CollectionUtils<>(device.getConnectedUris()).get();
        if (uris != null) {
            for (URI uri : uris) {
                SensorInfo sensor = getSession().getModel().getDeviceManager().getSensor(uri);
                if (sensor instanceof ReactiveValueSensor) {
                    if (CollectionUtils.currentValue(((ReactiveValueSensor) sensor).isSensorActive())) {
                        return true;
                    }
                } else if (sensor instanceof ReactiveStateSensor) {
                    if (CollectionUtils.currentValue(((ReactiveStateSensor<?>) sensor).isSensorActive())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Switches the adapter into selection mode and refreshes the bindings that depend on it.
     */
    private void enterEditMode() {
        state.setSelectionMode(true);
        notifyPropertyChanged(BR.editVisibility);
        notifyPropertyChanged(BR.saveEnabledFlag);
    }

    /**
     * The stop listener is called even when selection mode was already off.
     */
    private void cancelEditMode() {
        if (stopListener != null) {
            stopListener.onStop();
        }
        if (state.isSelectionMode()) {
            state.setSelectionMode(false);
        }
        notifyPropertyChanged(BR.editVisibility);
        notifyPropertyChanged(BR.saveEnabledFlag);
    }

    /**
     * Adapter change callback: the selection flag passed in is not read, and all dependent
     * bindings are refreshed.
     */
    private void refreshActionButtons(Boolean selectionMode) {
        notifyProperties(BR.emptyMessage, BR.pauseVisibility,
                BR.titleResId, BR.subtitle, BR.editVisibility);
    }

    @Bindable
    public FunctionListAdapter getState() {
        return state;
    }

    @Bindable
    public String getEmptyMessage() {
        return getString(admin
                ? R.string.scene_details_empty_admin_message
                : R.string.scene_details_empty_no_admin_message);
    }

    /**
     * The listener is notified even when the picker then returns early because the owner has no
     * scene.
     */
    public void onAddClicked(View view) {
        notifyListener();
        openDevicePicker();
    }

    @Override
    protected void onOwnerChanged(@NonNull SceneFunction owner) {
        // A fresh adapter replaces the old one and drops any unsaved edits; discard relies on
        // this.
        state = new FunctionListAdapter(getOwner().getScene(), this);
        state.setChangeListener(this::refreshActionButtons);
        // The previous subscription is disposed so that repeated owner changes do not leave
        // several subscriptions updating admin.
        if (connectedSubscription != null) {
            connectedSubscription.dispose();
        }
        connectedSubscription = getSession().getModel()
                .getClient()
                .observeConnected()
                .subscribe(this::updateAdmin);
        // Also tied to this view model's own disposal.
        onDisposeCascade(connectedSubscription);
        notifyPropertyChanged(BR.state);
        notifyPropertyChanged(BR.saveEnabledFlag);
    }

    public void onPauseTimeClicked(View view) {
        notifyListener();
        TimePickerDialogFragment.show(getSession().getScreenContext().getDialogHost(),
                "select-pause-time",
                getSession(),
                TimePickerDialogFragment.TimePickerMode.PAUSE,
                (millis) -> {
                    // The chosen duration in milliseconds becomes a PauseItem appended to the
                    // list.
                    state.addItemAndNotify(PauseItem.create(millis, FunctionSettingsViewModel.this));
                });
    }

    @Bindable
    public final int getSaveEnabledFlag() {
        // Shown only when an adapter exists, selection mode is off, and the client currently
        // reports connected.
        return ViewBindings.toVisibility(state != null
                && !state.isSelectionMode()
                && CollectionUtils.currentValue(getSession().getModel()
                .getClient()
                .observeConnected()));
    }

    /**
     * When editing, leaves edit mode first, which is refused while offline; the host is asked to
     * save in every case.
     */
    public void onEditClicked(View view) {
        if (isEditing()) {
            checkConnectionAndEndEdit();
        }
        host.save();
    }

    @Bindable
    public int getPauseVisibility() {
        // The pause button appears only while the list is empty.
        return ViewBindings.toVisibility(state != null && state.getCount() == 0);
    }

    void clearSelection() {
        state.releaseHolders();
    }

    @Bindable
    public int getTitleResId() {
        return host.getButtonColor();
    }

    @Bindable
    public String getSubtitle() {
        return host.getButtonText();
    }

    /**
     * Flattens the adapter's device rows into one ordered entry list and replaces the scene's
     * executors with it. Nothing is written when the owner has no scene.
     */
    void saveFunction() {
        getOwner().setNewScene(false);
        ExecutorCollectionModel scene = getScene();
        if (scene != null) {
            List<SceneDeviceView> devices = state.getItems();
            List<ExecutorEntry> targets = new LinkedList<>();
            for (SceneDeviceView d : devices) {
                String deviceName = d.getName();
                for (ExecutorItemProvider p : d.getItems()) {
                    // Each provider gets the index its entry will take in the combined list.
                    ExecutorEntry target = p.itemAt(targets.size());
                    if (target != null) {
                        targets.add(target);
                        int count = targets.size();
                    }
                }
            }
            scene.updateExecutors(targets);
            // Cleared after the write so that hasUnsavedChanges reports false.
            state.setChanged(false);
        }
    }

    void setStopListener(StopListener listener) {
        this.stopListener = listener;
    }

    @Override
    public void discard() {
        // Rebuilding from the same owner throws away the adapter and all its edits.
        onOwnerChanged(getOwner());
    }

    void updateEditState() {
        if (isEditing()) {
            cancelEditMode();
        } else {
            enterEditMode();
        }
        // Notified after both branches, because isEditing reads the adapter's selection mode.
        notifyPropertyChanged(BR.editing);
    }

    @Override
    public void reset(){
        notifyPropertyChanged(BR.editVisibility);
        notifyPropertyChanged(BR.subtitle);
        notifyPropertyChanged(BR.titleResId);
    }

    @Bindable
    public int getEditVisibility() {
        // Also visible while the host reports pending changes; without a host, only the editing
        // state counts.
        if (host != null){
            return ViewBindings.toVisibility(host.hasPendingChanges() || isEditing());
        } else {
            return ViewBindings.toVisibility(isEditing());
        }
    }

    @Override
    public boolean hasUnsavedChanges() {
        // False before an owner has created the adapter.
        return state != null && state.isChanged();
    }

    public void setListener(Consumer<Integer> listener) {
        this.listener = listener;
    }

    private void notifyListener() {
        // Listener errors are logged and swallowed, so the picker still opens.
        if (listener != null) {
            try {
                listener.accept(0);
            } catch (Exception e) {
                Timber.e(e, "Exception in listener");
            }
        }
    }

    /**
     * Groups sensors by their device URI and keeps picker order within each group, e.g. a1, b1, a2
     * gives {A: [a1, a2], B: [b1]}. The order of the groups follows the HashMap, not the input.
     */
    private Map<URI, List<SensorInfo>> groupByUri(List<SensorInfo> info) {
        Map<URI, List<SensorInfo>> result = new HashMap<>();
        for (SensorInfo i : info) {
            URI uri = i.getDeviceUri();
            List<SensorInfo> actors = result.get(uri);
            if (actors == null) {
                actors = new LinkedList<>();
                result.put(uri, actors);
            }
            actors.add(i);
        }
        return result;
    }

    private void addDevicesAndSensors(List<SensorInfo> items) {
        Map<URI, List<SensorInfo>> deviceMap = groupByUri(items);
        for (URI uri : deviceMap.keySet()) {
            for(SensorInfo sensor : deviceMap.get(uri)){

            }
        }
        // One device row is created per device URI, listing the sensors picked for it; any later
        // state change in that row marks the list as changed.
        for (URI uri : deviceMap.keySet()) {
            SceneDeviceView item =
                    DeviceSceneModel.createWithSensors(FunctionSettingsViewModel.this,
                            uri,
                            deviceMap.get(uri));
            item.setStateListener((b) -> state.setChanged(true));
            state.addItemAndNotify(item);
        }
    }

    private void checkConnectionAndEndEdit() {
        // Ending edit is refused while offline with a short message, and selection mode is left
        // unchanged.
        if (!getSession().getModel().isConnected()) {
            getSession().showMessage(
                    R.string.offline_saving_not_possible,
                    Snackbar.LENGTH_SHORT)
                    .show();
            return;
        }
        getOwner().setNewScene(false);
        // The UI updates and the stop listener run only when selection mode was actually on.
        if (state.isSelectionMode()) {
            state.setSelectionMode(false);
            notifyPropertyChanged(BR.editVisibility);
            notifyPropertyChanged(BR.saveEnabledFlag);
            if (stopListener != null) {
                stopListener.onStop();
            }
        }
    }

    private void updateAdmin(Boolean admin) {
        // Null values from the connected stream are ignored.
        if (admin == null) {
            return;
        }
        this.admin = admin;
        notifyPropertyChanged(BR.emptyMessage);
        // Uses the adapter, which onOwnerChanged creates before it subscribes.
        state.setRemovable(admin);
    }

    /**
     * Saves when there are changes or the scene is new, otherwise starts the scene; the
     * new-scene flag is cleared in both cases.
     */
    @Override
    public void save() {
        if (state.isChanged() || getOwner().isNewScene()) {
            saveFunction();
        } else {
            getOwner().startScene();
        }
        getOwner().setNewScene(false);
    }

    /**
     * True only for an executor device whose scene has a state sensor entry pointing at another
     * executor device. A missing scene is logged and gives false.
     */
    private boolean containsActorContainer(Device2 device) {
        if (device instanceof ExecutorDevice) {
            ExecutorCollectionModel scene = ((ExecutorDevice) device).getExecutor();
            if (scene == null) {
                Timber.w("Scene is null for actor container with device ID '%s'!",
                        device.getDeviceID());
                return false;
            } else {
                Collection<ExecutorEntry> entries = CollectionUtils.currentValue(scene.observeExecutors());
                for (ExecutorEntry entry : entries) {
                    if (entry instanceof StateSensorEntry) {
                        StateSensorEntry e = (StateSensorEntry) entry;
                        URI uri = e.getSensorUri();
                        Device2 sensor = getSession().getModel().getDeviceManager().findDevice(uri);
                        if (sensor instanceof ExecutorDevice) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Device filter for the picker: the device must be known, must not be the scene being edited,
     * must not nest another executor, and must have an active connected sensor.
     */
    private boolean isSelectable(URI item) {
        Device2 device = getSession().getModel().getDeviceManager().findDevice(item);
        if (device == null) {
            return false;
        }
        if (isCurrentFunction(device) || containsActorContainer(device)) {
            return false;
        }
        return hasEnabledTarget(device);
    }

    @Override
    public boolean isValid() {
        // No validation rule applies here; the content always counts as valid.
        return true;
    }

    private void openDevicePicker() {
        if (!canEdit()) {
            return;
        }
        // Each picker gets its filter before it is shown, and the chosen items go to
        // addDevicesAndSensors.
        PickUriBasedItemDialogFragment.pickDevicesAndSensors(
                getSession(),
                d -> d.setItemFilter(this::isSelectable),
                s -> s.setItemFilter(this::isSelectableSensor),
                this::addDevicesAndSensors);
    }

    /**
     * Accepts only known sensors that SensorViewModel supports and that currently report active.
     */
    boolean isSelectableSensor(URI item) {
        SensorInfo sensor = getSession().getModel().getDeviceManager().getSensor(item);
        if (sensor == null) {
            return false;
        }
        if (SensorViewModel.isSupported(sensor)) {
            return CollectionUtils.currentValue(sensor.isSensorActive());
        }
        return false;
    }

    private boolean isCurrentFunction(Device2 device) {
        // The URIs are compared only when the owner has a scene, because getActorContainer reads
        // the current scene.
        return canEdit() && getActorContainer().getUri().equals(device.getUri());
    }

    @Bindable
    public boolean isEditing() {
        return state != null && state.isSelectionMode();
    }

    @Override
    public void bindState(UnsavedChangesGuard host) {
        this.host = host;
    }
}
