package com.daldalix.ui.session.client.dashboard.extras;

import androidx.annotation.h0;

import bsc.api.modules.core.model.sensor.state.OpenSensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;

import com.daldalix.BaseApp;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.resources.ResourceIds;

import e.a.b0;
import e.a.f1.b_2;
import e.a.u0.c_2;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Dashboard tile that counts how many of the matching window and door contacts currently report a
 * state other than closed.
 */
public class WindowsDoorsViewModel extends DashboardPseudoDevice {

    // Catalogue reference ids of the window and door contacts counted by this tile.
    public static final String[] REFERENCE_IDS = {
            "enocean.telnevex.tf.tf-fke",
            "enocean.telnevex.tf.tf-fkb",
            "enocean.telnevex.tf.tf-fte",
            "enocean.telnevex.tf.tf-ftke",
            "enocean.telnevex.tf.tf-fgb",
            "enocean.telnevex.ftkb-hg"};

    private b_2<String> title = b_2.s8(
            BaseApp.getInstance().getResources().getString(ResourceIds.StringIds.dashboard_overview_windows_doors_compact));
    private b_2<String> subtitle = b_2.s8("");
    private b_2<String> iconPath = b_2.s8("catalogue/devices/enocean.telnevex.tf.tf-fke/tf-fke_icon.png");
    private b_2<ActivityState> state = b_2.s8(ActivityState.INACTIVE);

    private b_2<String> openCountText = b_2.s8("0 " + BaseApp.getInstance().getResources().getString(ResourceIds.StringIds.dashboard_overview_open));

    private e.a.u0.b_2 rootSubscriptions = new e.a.u0.b_2();
    private e.a.u0.b_2 deviceSubscriptions = new e.a.u0.b_2();
    private e.a.u0.b_2 sensorSubscriptions = new e.a.u0.b_2();
    private e.a.u0.b_2 stateSubscriptions = new e.a.u0.b_2();
    private b_2<Collection<Device2>> devices = b_2.s8(new ArrayList<>());
    private Set<String> openDeviceIds = new HashSet<>();

    protected WindowsDoorsViewModel(@h0 BscClient session, @h0 URI locationUri, String userAlias) {
        super(session, locationUri, userAlias);

        c_2 subscription = session.getEventBus()
                .observeDeviceUris()
                .D3(t -> session.getEventBus().resolveDevices(t))
                .I5(this::onDevicesUpdated, k.a.b_2::f);

        rootSubscriptions.b(subscription);
        // The list subscription is held with the device-uri subscription so disposing the root
        // group stops both.
        rootSubscriptions.d(subscription,
                devices.H5(this::observeSensors));
    }

    /**
     * Empties the published list first so filterDevices starts from an empty collection instead of
     * appending to the previous result.
     */
    private void onDevicesUpdated(Collection<Device2> devices) {
        this.devices.q(new ArrayList<>());
        filterDevices(devices);
    }

    /**
     * Runs on every new device list: the sensor and device subscriptions and the open set are
     * reset so only devices in the current list are counted.
     */
    private void observeSensors(Collection<Device2> devices) {
        this.sensorSubscriptions.clear();
        this.deviceSubscriptions.clear();
        // A fresh set rather than clear(), so the list starts at zero open devices until sensors
        // report again.
        openDeviceIds = new HashSet<>();

        for (Device2 device : devices) {
            c_2 subscription = device
                    .observeSensorUris()
                    .H5(uris -> {

                        for (URI uri : uris) {
                            SensorInfo sensorInfo = session.getEventBus().getSensor(uri);
                            // Both "Open" and "Window" sensors feed the same set keyed by device
                            // id, so a device with either sensor not closed counts once.
                            if ("Open".equals(sensorInfo.getName())) {
                                if (sensorInfo instanceof ReactiveStateSensor) {
                                    c_2 rxSubscription =
                                            ((ReactiveStateSensor) sensorInfo)
                                                    .getState()
                                                    .H5(state -> {
                                                        // Sensor states can arrive concurrently; the lock
                                                        // keeps the set update and the published count
                                                        // consistent.
                                                        synchronized (this) {
                                                            // Any state other than CLOSED, including unknown
                                                            // values, counts as open.
                                                            if (state.equals(OpenSensor.State.CLOSED)) {
                                                                openDeviceIds.remove(device.getDeviceID());
                                                            } else {
                                                                openDeviceIds.add(device.getDeviceID());
                                                            }
                                                            publishOpenState();
                                                        }
                                                    });
                                    this.stateSubscriptions.b(rxSubscription);
                                }
                            } else if ("Window".equals(sensorInfo.getName())) {
                                if (sensorInfo instanceof ReactiveStateSensor) {
                                    c_2 rxSubscription =
                                            ((ReactiveStateSensor) sensorInfo)
                                                    .getState()
                                                    .H5(state -> {
                                                        synchronized (this) {
                                                            if (state.equals(WindowSensor.State.CLOSED)) {
                                                                openDeviceIds.remove(device.getDeviceID());
                                                            } else {
                                                                openDeviceIds.add(device.getDeviceID());
                                                            }

                                                            publishOpenState();
                                                        }
                                                    });
                                    this.stateSubscriptions.b(rxSubscription);
                                }
                            }
                        }
                    });
            deviceSubscriptions.b(subscription);
        }
    }

    /**
     * Derives the tile colour and text from the open set, for example three open devices give RED
     * and "3 " followed by the localized "open" label; zero gives INACTIVE.
     */
    private void publishOpenState() {
        if (openDeviceIds.size() > 0) {
            state.q(ActivityState.RED);
        } else {
            state.q(ActivityState.INACTIVE);
        }

        String openString = String.format("%d ", openDeviceIds.size()) + BaseApp.getInstance().getResources().getString(ResourceIds.StringIds.dashboard_overview_open);

        openCountText.q(openString);
    }

    /**
     * Keeps only devices whose teach-in reference id is in REFERENCE_IDS; a missing property never
     * matches.
     */
    private void filterDevices(Collection<Device2> devices) {
        // Adds into the collection currently held by the subject, which onDevicesUpdated has just
        // replaced with an empty list.
        Collection<Device2> filteredDevices = this.devices.t8();
        for (Device2 device : devices) {
            String refId = device.getProperty("ALVAZO->REFERENCE_ID");
            List<String> refIds = Arrays.asList(REFERENCE_IDS);
            if (refIds.contains(refId)) {
                synchronized (this) {
                    filteredDevices.add(device);
                }

            }
        }
        // Publishing the list triggers observeSensors through the subscription made in the
        // constructor.
        this.devices.q(filteredDevices);
    }

    @Override
    public e.a.c_2 getChannel(String channel) {
        this.title.q(channel);
        return e.a.c_2.v();
    }

    @Override
    public b0<String> observeStatus() {
        return subtitle;
    }

    @Override
    public e.a.c_2 openChannel(String channel) {
        this.subtitle.q(channel);
        return e.a.c_2.v();
    }

    @Override
    public e.a.c_2 getDefaultChannel() {
        // Disposes all subscription groups; after this the tile no longer updates.
        rootSubscriptions.dispose();
        sensorSubscriptions.dispose();
        deviceSubscriptions.dispose();
        stateSubscriptions.dispose();
        return e.a.c_2.v();
    }

    @Override
    public b0<String> observeUser() {
        return title;
    }

    @Override
    public b0<String> getIcon() {
        return iconPath;
    }

    @Override
    public b0<ActivityState> getStatus() {
        return state;
    }

    @Override
    public b0<String> getActiveCount() {
        return openCountText;
    }
}
