/*
 * Backs one device row in a scene's function list, holding the device, one setting view model per
 * shown sensor, the device icon and the open or closed state of the sensor list. buildModel looks
 * the device up by URI, sets the session and calls initialize. initialize binds the name, starts
 * change observation, loads the icon and builds sorted sensor entries. Afterwards the sensor
 * picker dialog passes the chosen sensors to syncSensors, which adds and removes entries. The
 * superclass expanded flag and the local expand state together decide the bindable visibilities
 * and the toggle icon.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.BR;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.app.R;
import com.daldalix.model.AppModel;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ExecutorBackedDevice;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.device.heater.HeaterDevice;
import com.daldalix.model.executor.SensorEntry;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.SensorNameFormatter;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;
import com.daldalix.ui.session.client.SensorViewModel;

import io.reactivex.Observable;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import timber.log.Timber;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EBean
public class DeviceSceneModel extends SceneDeviceView {
    /**
     * getItems hands out this same instance, so entries added or removed here are exactly what the
     * adapter shows.
     */
    private final List<SensorSettingViewModel> sensorSettings = new ArrayList<>();
    private FunctionSettingsViewModel functionSettings;
    private Drawable icon;

    @Bean
    AppModel appModel;

    /**
     * Whether the sensor list is currently open; it is forced false while the superclass is in
     * expanded mode.
     */
    private volatile boolean expandedState = true;
    /**
     * The user's last toggle, kept so setExpanded can restore it when expanded mode ends.
     */
    private volatile boolean rememberedExpanded = true;
    private Device2 device;

    /**
     * Routing every entry through here makes its setting changes reach confirmStateListener.
     */
    private void addSensorSetting(SensorSettingViewModel model) {
        model.setSettingChangeListener(this::confirmStateListener);
        sensorSettings.add(model);
    }

    private void setIcon(Drawable icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }

    /**
     * Unmapped URIs get a fixed drawable chosen by device type, and any other type leaves the icon
     * unchanged. Mapped URIs load through DeviceHelper, which calls setIcon, and its returned
     * handle is registered with onDisposeCascade.
     */
    private void updateIcon() {
        if (DeviceHelper.isUriUnmapped(device.getUri(), getSession().getClient())) {
            if (device instanceof ExecutorBackedDevice)
                setIcon(getContext().getResources().getDrawable(R.drawable.ic_actor_container));
            else if (device instanceof HeaterDevice)
                setIcon(getContext().getResources().getDrawable(R.drawable.ic_heating));
        } else {
            onDisposeCascade(DeviceHelper.loadDeviceIcon(appModel, device, this::setIcon));
        }
    }

    @Override
    List<SensorSettingViewModel> getItems() {
        return sensorSettings;
    }

    @Override
    FunctionListAdapter.ItemType createAdapter() {
        return FunctionListAdapter.ItemType.DEVICE;
    }

    /**
     * Diffs the picker result against the current entries by sensor URI. Example: current A and B,
     * picked B and C. After the next loops newMap holds only C, which gets a new entry. oldMap
     * ends holding only A, whose entry is removed. Because a map is non-empty, the state listener
     * fires and the function selection is cleared. Picking exactly the current set changes
     * nothing.
     */
    private void syncSensors(List<SensorInfo> newSensors) {
        Map<URI, SensorInfo> newMap = new HashMap<>(newSensors.size());
        for (SensorInfo sensor : newSensors)
            newMap.put(sensor.getUri(), sensor);

        Map<URI, SensorSettingViewModel> oldMap = new HashMap<>(newSensors.size());
        for (SensorSettingViewModel model : sensorSettings) {
            oldMap.put(model.getSensorUri(), model);
            // Removing each already-shown URI leaves newMap with only the additions.
            newMap.remove(model.getSensorUri());
        }

        for (SensorInfo sensor : newMap.values()) {
            ContextSensorSettingViewModel entry = ContextSensorSettingViewModel.create(getContext());
            onDisposeCascade(entry);
            entry.setSession(getSession());
            entry.initialize(functionSettings, device, sensor);
            entry.setSettingChangeListener(this::confirmStateListener);
            addSensorSetting(entry);
        }

        // Removing every picked URI leaves oldMap with only the entries the user deselected.
        for (SensorInfo sensor : newSensors) {
            oldMap.remove(sensor.getUri());
        }

        for (URI removed : oldMap.keySet()) {
        }

        sensorSettings.removeAll(oldMap.values());

        if (!newMap.isEmpty() || !oldMap.isEmpty()) {
            confirmStateListener();
            functionSettings.clearSelection();
        }
    }

    @Bindable
    public int getSensorListVisibility() {
        // The list shows only outside expanded mode and while the local state is open.
        return ViewBindings.toVisibility(!isExpanded() && expandedState);
    }

    @Bindable
    public int getSensorActionVisibility() {
        // The sensor action shows only while busy, with at least two supported connected sensors,
        // and outside expanded mode; hasSupportedSensor queries the device manager each time this
        // is read.
        return ViewBindings.toVisibility(isBusy() && hasSupportedSensor() && !isExpanded());
    }

    @Bindable
    public Drawable getToggleIcon() {
        // Null hides the toggle in expanded mode; otherwise an up triangle marks an open list and
        // a down triangle a closed one.
        if (isExpanded())
            return null;
        else if (expandedState)
            return getContext().getDrawable(R.drawable.ic_triangle_up);
        else
            return getContext().getDrawable(R.drawable.ic_triangle_down);
    }

    @Bindable
    public Drawable getIcon() {
        return icon;
    }

    void addSensorEntry(FunctionSettingsViewModel settings, SensorEntry entry) {
        // A null result from create means no entry is added for that sensor.
        SensorSettingViewModel model = SensorSettingViewModel.create(settings, device, entry);
        if (model != null) {
            addSensorSetting(model);
        }
    }

    boolean isForDevice(URI deviceUri) {
        // False until initialize has set a device.
        return device != null && device.getUri().equals(deviceUri);
    }

    /**
     * Linear scan with the argument as receiver, so a null argument throws, while an entry with a
     * null URI simply does not match.
     */
    boolean containsSensor(URI sensor) {
        for (SensorSettingViewModel model : sensorSettings) {
            if (sensor.equals(model.getSensorUri())) {
                return true;
            }
        }

        return false;
    }

    // True only when at least two of the connected sensors are supported
    public boolean hasSupportedSensor() {
        // Example: connected X, Y and Z with only Y and Z supported sets s on Y and returns true
        // on Z; with just one supported sensor the loop ends and false is returned.
        boolean s = false;
        Collection<URI> deviceUris = CollectionUtils.copyOrEmpty(device.getConnectedUris());
        for (URI sensorUri : deviceUris) {
            if (SensorViewModel.isSupported(getSession().getClient().getDeviceManager().getSensor(sensorUri))) {
                if (!s)
                    s = true;
                else
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Entering expanded mode closes the local list, and leaving it restores
        // rememberedExpanded, which is why onExpandClicked keeps both fields in step. Both
        // visibilities read isExpanded, so both are renotified.
        super.setExpanded(expanded);
        if (expanded) {
            expandedState = false;
        } else {
            expandedState = rememberedExpanded;
        }
        notifyPropertyChanged(BR.sensorListVisibility);
        notifyPropertyChanged(BR.sensorActionVisibility);
    }

    /**
     * Needs setSession first, because name binding, icon loading and sensor support all read
     * getSession. An empty knownSensors list keeps the existing entries. A non-empty one disposes
     * and replaces them. New entries are created inside the whenReady callback rather than inline.
     */
    void initialize(FunctionSettingsViewModel settings, Device2 device, List<SensorInfo> knownSensors) {
        this.device = device;
        functionSettings = settings;

        bindName(SensorNameFormatter.observeDeviceName(device, getSession().getClient()));
        super.observeChanges();
        updateIcon();

        if (!knownSensors.isEmpty()) {
            synchronized (sensorSettings) {
                if (!sensorSettings.isEmpty()) {
                    for (SensorSettingViewModel model : sensorSettings) {
                        model.dispose();
                    }

                    sensorSettings.clear();
                }

                // Orders by class name and then by URI, so sensors of one kind sit together; for
                // example classes B, A become A, B, and two of class A are ordered by URI. Null
                // items sort first and are skipped below.
                Collections.sort(knownSensors, new Comparator<SensorInfo>() {
                    @Override
                    public int compare(SensorInfo o1, SensorInfo o2) {
                        if (o2 == null)
                            return 1;
                        else if (o1 == null)
                            return -1;

                        int cmp = o1.getClassName().compareTo(o2.getClassName());
                        if (cmp != 0)
                            return cmp;

                        return o1.getUri().compareTo(o2.getUri());
                    }
                });

                for (SensorInfo info : knownSensors) {
                    if (info == null)
                        continue;

                    // Sensors of this class never get an entry.
                    if ("bsc.api.modules.core.model.sensor.state.on.PrioritySensor".equals(info.getClassName())) {
                        continue;
                    }

                    // Only reactive state or value sensors supply an observable; any other
                    // SensorInfo leaves it null and gets no entry.
                    Observable observable = null;
                    if (info instanceof ReactiveStateSensor) {
                        observable = info.isSensorActive();
                    }

                    if (info instanceof ReactiveValueSensor) {
                        observable = info.isSensorActive();
                    }

                    if (observable != null) {
                        // The entry is created when whenReady runs this callback, and it is
                        // registered with onDisposeCascade so it is disposed with this model.
                        CollectionUtils.whenReady(observable, () -> {
                            ContextSensorSettingViewModel entry = ContextSensorSettingViewModel.create(getContext());
                            onDisposeCascade(entry);
                            entry.setSession(getSession());
                            entry.initialize(settings, device, info);
                            addSensorSetting(entry);
                        });
                    }
                }
            }
        }
    }

    public void onExpandClicked(View v) {
        // Ignored in expanded mode; otherwise the flipped state is also stored as the value
        // setExpanded restores later.
        if (isExpanded())
            return;

        expandedState = !expandedState;
        rememberedExpanded = expandedState;
        notifyPropertyChanged(BR.sensorListVisibility);
        notifyPropertyChanged(BR.sensorActionVisibility);
    }

    public void onSelectSensorsClicked(View v) {
        // Offers every connected sensor, preselects the current entries and filters them through
        // the function settings. At least one sensor must stay chosen, and the result goes to
        // syncSensors.
        PickUriBasedItemDialogFragment.pickSensors(getSession(),
                CollectionUtils.copyOrEmpty(device.getConnectedUris()), false, this::syncSensors)
                .setInitialSelection(CollectionUtil.map(sensorSettings, SensorSettingViewModel::getSensorUri))
                .setItemFilter(getFunctionSettings()::isSelectableSensor)
                .setIsNoItemAllowed(false)
                .show("manage-sensors");
    }

    FunctionSettingsViewModel getFunctionSettings() {
        return functionSettings;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Both factories return null when no device exists for the URI.
     */
    static DeviceSceneModel createWithoutSensors(FunctionSettingsViewModel settings, URI device) {
        return buildModel(settings, device, Collections.<SensorInfo>emptyList());
    }

    static DeviceSceneModel createWithSensors(FunctionSettingsViewModel settings, URI device, List<SensorInfo> sensors) {
        return buildModel(settings, device, sensors);
    }

    private static DeviceSceneModel buildModel(FunctionSettingsViewModel settings, URI uri, List<SensorInfo> sensors) {
        // DeviceSceneModelFactory fills the context and appModel in its constructor; the session
        // must be set before initialize, which reads it.
        DeviceSceneModel model = DeviceSceneModelFactory.create(settings.getContext());

        Device2 device = settings.getSession().getClient().getDeviceManager().findDevice(uri);
        if (device == null) {
            Timber.w("No device found for URI %s -- skipping!", uri);
            return null;
        }

        model.setSession(settings.getSession());
        model.initialize(settings, device, sensors);

        return model;
    }
}
