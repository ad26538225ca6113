/*
 * Lights pseudo device that tracks how many light devices are on and can switch them all off. The
 * constructor subscribes to the session's device URI stream. Each update resets filteredDevices,
 * adds the devices whose reference-id metadata is in lightDeviceIds, and republishes, which drives
 * rebuildDeviceState. That rebuild drops earlier subscriptions and watches each device's On and
 * Dimmer sensors. Those sensors update the shared activeDeviceIds set, and publishActiveState
 * turns its size into the status and active-count streams. turnOffAll acts on the collected sensor
 * lists, and close disposes every subscription group.
 */
package com.daldalix.ui.session.client.dashboard.extras;

import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.OnSensor;

import com.daldalix.BaseApp;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LightsOverviewPseudoDevice extends DashboardPseudoDevice {

    /**
     * The title starts as the localized lights label read from the app resources when the object
     * is built; rename replaces it.
     */
    private BehaviorSubject<String> titleSubject = BehaviorSubject.createDefault(
            BaseApp
                    .getInstance()
                    .getResources()
                    .getString(R.string.dashboard_overview_lights));
    private BehaviorSubject<String> subtitleSubject = BehaviorSubject.createDefault("");
    private BehaviorSubject<String> iconSubject = BehaviorSubject.createDefault("catalogue/devices/enocean.telnevex.tf.tf100d-230v/tf100d-230v_icon.png");
    private BehaviorSubject<ActivityState> statusSubject = BehaviorSubject.createDefault(DashboardPseudoDevice.ActivityState.INACTIVE);
    /**
     * Starts as 0 followed by a space and the localized active word, the same format that
     * publishActiveState produces.
     */
    private BehaviorSubject<String> activeCountSubject = BehaviorSubject.createDefault(0 + " " +
            BaseApp
                    .getInstance()
                    .getResources()
                    .getString(R.string.dashboard_overview_active));

    /**
     * disposables holds the device-list subscriptions, deviceDisposables holds one connected-URI
     * subscription per light, and sensorDisposables holds one subscription per sensor.
     * rebuildDeviceState clears the last two, and close disposes all four groups.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private CompositeDisposable deviceDisposables = new CompositeDisposable();
    private CompositeDisposable extraDisposables = new CompositeDisposable();
    private CompositeDisposable sensorDisposables = new CompositeDisposable();

    /**
     * Starts with a mutable empty list because filterLightDevices appends to the current value.
     */
    private BehaviorSubject<Collection<Device2>> filteredDevices = BehaviorSubject.createDefault(new ArrayList<>());
    private BehaviorSubject<Collection<ReactiveStateSensor>> sensorsSubject = BehaviorSubject.createDefault(new ArrayList<>());
    private BehaviorSubject<Collection<ReactiveValueSensor>> dimmersSubject = BehaviorSubject.createDefault(new ArrayList<>());

    /**
     * Shared by all sensor callbacks, which update it while synchronized on this object; each
     * rebuild replaces it with a new empty set.
     */
    private Set<String> activeDeviceIds = new HashSet<>();

    protected LightsOverviewPseudoDevice(@NonNull BscClient session, @NonNull URI uri, String pseudoDeviceId) {
        super(session, uri, pseudoDeviceId);
        LightsOverviewPseudoDevice me = this;

        Disposable devicesSubscription = session.getDeviceManager().getDeviceUris()
                .map((uris) -> session.getDeviceManager().toDevices(uris))
                .subscribe(me::onDevicesUpdated, timber.log.Timber::e);
        disposables.add(devicesSubscription);
        disposables.addAll(
                devicesSubscription,
                filteredDevices.subscribe(me::rebuildDeviceState));
    }

    /**
     * Publishing a fresh empty list first makes filterLightDevices append to a new collection
     * instead of the previous result. It also causes one rebuild with no devices before the filled
     * list arrives.
     */
    private void onDevicesUpdated(Collection<Device2> deviceItems) {
        filteredDevices.onNext(new ArrayList<>());
        filterLightDevices(deviceItems);
    }

    /**
     * Drops all earlier device and sensor subscriptions and empties the active set, so counts
     * start from zero for the new device list.
     */
    private void rebuildDeviceState(Collection<Device2> filteredDevices) {
        sensorDisposables.clear();

        deviceDisposables.clear();
        activeDeviceIds = new HashSet<>();

        sensorsSubject.onNext(new ArrayList<>());
        dimmersSubject.onNext(new ArrayList<>());

        List<ReactiveStateSensor> newStates = new ArrayList<>();
        List<ReactiveValueSensor> dimmers = new ArrayList<>();

        for (Device2 device : filteredDevices) {
            // Each emission of a device's connected URIs is scanned for sensors named On or
            // Dimmer; sensors with other names are ignored.
            Disposable stateSubscription = device.getConnectedUris()
                    .subscribe((uris) -> {
                        for (URI uri : uris) {
                            SensorInfo sensorInfo = session.getDeviceManager().getSensor(uri);
                            if ("On".equals(sensorInfo.getName())) {
                                if (sensorInfo instanceof ReactiveStateSensor) {
                                    ReactiveStateSensor rSensorInfo = (ReactiveStateSensor) sensorInfo;
                                    newStates.add(rSensorInfo);

                                    Disposable sensorStateSubscription = rSensorInfo.getState().subscribe((state) -> {
                                        synchronized (LightsOverviewPseudoDevice.this) {
                                            // Only ON and OFF change the set; any other state
                                            // leaves it unchanged and publishes nothing.
                                            if (state.equals(OnSensor.State.ON)) {
                                                activeDeviceIds.add(device.getDeviceID());
                                                publishActiveState();
                                            } else if (state.equals(OnSensor.State.OFF)) {
                                                activeDeviceIds.remove(device.getDeviceID());
                                                publishActiveState();
                                            }
                                        }
                                    });
                                    sensorDisposables.add(sensorStateSubscription);
                                }
                            } else if ("Dimmer".equals(sensorInfo.getName())) {
                                if (sensorInfo instanceof ReactiveValueSensor) {
                                    ReactiveValueSensor rSensorInfo = (ReactiveValueSensor) sensorInfo;
                                    dimmers.add(rSensorInfo);

                                    Disposable sensorStateSubscription = rSensorInfo.getValue2().subscribe((state) -> {
                                        synchronized (LightsOverviewPseudoDevice.this) {
                                            // Any dimmer value other than exactly 0.0 counts as
                                            // active: 0.0 removes the device and 0.35 adds it. A
                                            // device with both an On and a Dimmer sensor is
                                            // counted once, because the set is keyed by device id.
                                            if (((Double)0.0).equals(state)) {
                                                activeDeviceIds.remove(device.getDeviceID());
                                            } else {
                                                activeDeviceIds.add(device.getDeviceID());
                                            }

                                            publishActiveState();
                                        }
                                    });
                                    sensorDisposables.add(sensorStateSubscription);
                                }
                            }
                        }
                    });
            deviceDisposables.add(stateSubscription);
        }

        // These lists are published right away, while the connected-URI callbacks keep adding to
        // the same list objects; if those streams emit later, turnOffAll sees only the sensors
        // found so far.
        sensorsSubject.onNext(newStates);
        dimmersSubject.onNext(dimmers);
    }

    /**
     * For example, two active ids publish ACTIVE and 2 followed by the localized active word; an
     * empty set publishes INACTIVE with 0.
     */
    private void publishActiveState() {
        if (activeDeviceIds.size() > 0) {
            statusSubject.onNext(DashboardPseudoDevice.ActivityState.ACTIVE);
        } else {
            statusSubject.onNext(DashboardPseudoDevice.ActivityState.INACTIVE);
        }
        String activeString = String.format("%d ", activeDeviceIds.size()) + BaseApp
                .getInstance()
                .getResources()
                .getString(R.string.dashboard_overview_active);
        activeCountSubject.onNext(activeString);
    }

    /**
     * Adds matching devices to the current filteredDevices value and republishes that same
     * collection object, which starts a rebuild.
     */
    private void filterLightDevices(Collection<Device2> deviceItems) {
        Collection<Device2> filteredDevices = this.filteredDevices.getValue();
        for (Device2 device : deviceItems) {
            String referenceId = device.getMeta("ALVAZO->REFERENCE_ID");
            if (Arrays.asList(lightDeviceIds).contains(referenceId)) {
                synchronized (LightsOverviewPseudoDevice.this) {
                    filteredDevices.add(device);
                }
            }
        }
        this.filteredDevices.onNext(filteredDevices);
    }

    /**
     * Reference ids that count as lights; the fragment's URI filter for the lights overview uses
     * the same list.
     */
    public static final String[] lightDeviceIds = new String[] {
        "enocean.telnevex.tf.tf100l-230v",
        "enocean.telnevex.tf.tf61l-230v",
        "enocean.telnevex.tf.tf-ta65l",
        "enocean.telnevex.fsr61-230v-2_1",
        "enocean.telnevex.fsr61np-230v",
        "enocean.telnevex.fsr61-8-24v_uc",
        "enocean.telnevex.fsr14-4x",
        "enocean.telnevex.fsr14-2x",
        "enocean.telnevex.tf.tf100d-230v",
        "enocean.telnevex.tf.tf61d-230v",
        "enocean.telnevex.tf.tf-ta55dl",
        "enocean.telnevex.tf.tf-ta65d",
        "enocean.telnevex.fud61npn-230v",
        "enocean.telnevex.fud14"
    };

    @Override
    public Completable rename(String name) {
        titleSubject.onNext(name);
        return Completable.complete();
    }

    /**
     * This returns the subtitle stream that setStatus fills.
     */
    @Override
    public Observable<String> observeStatus() {
        return subtitleSubject;
    }

    @Override
    public Completable setStatus(String serialPort) {
        subtitleSubject.onNext(serialPort);
        return Completable.complete();
    }

    @Override
    public Completable close() {
        disposables.dispose();
        extraDisposables.dispose();
        deviceDisposables.dispose();
        sensorDisposables.dispose();
        return Completable.complete();
    }

    @Override
    public Observable<String> observeUser() {
        return titleSubject;
    }


    @Override
    public Observable<String> getIcon() {
        return iconSubject;
    }

    @Override
    public Observable<ActivityState> getStatus() {
        return statusSubject;
    }

    @Override
    public Observable<String> getActiveCount() {
        return activeCountSubject;
    }

    /**
     * Builds one OFF command for each collected On sensor that lists OFF among its possible
     * states, and one 0.0 value for each dimmer. mergeDelayError runs them all and reports an
     * error only after every command has finished. With no sensors, the merged Completable
     * completes immediately.
     */
    public Completable turnOffAll() {
        List<Completable> turnOffFutures = new ArrayList<>();
        for (ReactiveStateSensor sensor : sensorsSubject.getValue()) {
            // Sensors whose possible states are not a Collection are skipped.
            if (CollectionUtils.nonNull(sensor.getPossibleStates()) instanceof Collection) {
                if (((Collection)CollectionUtils.nonNull(sensor.getPossibleStates())).contains(OnSensor.State.OFF)) {
                    Completable completable = sensor.setState(OnSensor.State.OFF);
                    turnOffFutures.add(completable);
                }
            }
        }
        for (ReactiveValueSensor sensor : dimmersSubject.getValue()) {
            turnOffFutures.add(sensor.sendValue(0.0));
        }
        return Completable.mergeDelayError(turnOffFutures);
    }

}
