/*
 * Drives a dashboard tile that counts how many window and door contacts are currently open. Every
 * change in the device list is narrowed to devices whose catalogue reference id is in
 * REFERENCE_IDS, and the result is pushed through the devices subject. Each emission of that
 * subject makes observeSensors drop its earlier per-device subscriptions and subscribe to the
 * "Open" and "Window" state sensors of the kept devices. Each state change updates openDeviceIds,
 * and publishOpenState then turns that set into the tile's colour state and count text. The tile's
 * title and subtitle are held in their own subjects, and close disposes all subscription groups.
 */
package com.daldalix.ui.session.client.dashboard.extras;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.OpenSensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;

import com.daldalix.BaseApp;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WindowsDoorsViewModel extends DashboardPseudoDevice {

    // Catalogue reference ids of the window and door contacts counted by this tile.
    public static final String[] REFERENCE_IDS = {
            "enocean.telnevex.tf.tf-fke",
            "enocean.telnevex.tf.tf-fkb",
            "enocean.telnevex.tf.tf-fte",
            "enocean.telnevex.tf.tf-ftke",
            "enocean.telnevex.tf.tf-fgb",
            "enocean.telnevex.ftkb-hg"};

    /**
     * Starts from the compact tile name resource; rename replaces it and observeUser exposes it,
     * so subscribers get the current name at once.
     */
    private BehaviorSubject<String> title = BehaviorSubject.createDefault(
            BaseApp.getInstance().getResources().getString(R.string.dashboard_overview_windows_doors_compact));
    /**
     * Set only through setStatus and read through observeStatus.
     */
    private BehaviorSubject<String> subtitle = BehaviorSubject.createDefault("");
    private BehaviorSubject<String> iconPath = BehaviorSubject.createDefault("catalogue/devices/enocean.telnevex.tf.tf-fke/tf-fke_icon.png");
    /**
     * Stays INACTIVE while no contact is open and turns RED once any one is; only publishOpenState
     * changes it after construction.
     */
    private BehaviorSubject<ActivityState> state = BehaviorSubject.createDefault(ActivityState.INACTIVE);

    /**
     * Holds the count and the localized "open" word, for example "0 " plus that word before any
     * sensor has reported.
     */
    private BehaviorSubject<String> openCountText = BehaviorSubject.createDefault("0 " + BaseApp.getInstance().getResources().getString(R.string.dashboard_overview_open));

    /**
     * rootSubscriptions lives as long as the tile does, while device, sensor and state groups are
     * cleared on every devices emission; close disposes all four.
     */
    private io.reactivex.disposables.CompositeDisposable rootSubscriptions = new io.reactivex.disposables.CompositeDisposable();
    private io.reactivex.disposables.CompositeDisposable deviceSubscriptions = new io.reactivex.disposables.CompositeDisposable();
    private io.reactivex.disposables.CompositeDisposable sensorSubscriptions = new io.reactivex.disposables.CompositeDisposable();
    private io.reactivex.disposables.CompositeDisposable stateSubscriptions = new io.reactivex.disposables.CompositeDisposable();
    /**
     * The empty default is replayed to observeSensors on subscription, so the constructor's
     * subscription runs it once with no devices.
     */
    private BehaviorSubject<Collection<Device2>> devices = BehaviorSubject.createDefault(new ArrayList<>());
    /**
     * Holds device ids, not sensor ids, so a device reporting open on both an "Open" and a
     * "Window" sensor counts once; observeSensors replaces it with a new empty set.
     */
    private Set<String> openDeviceIds = new HashSet<>();

    protected WindowsDoorsViewModel(@NonNull BscClient session, @NonNull URI locationUri, String userAlias) {
        super(session, locationUri, userAlias);

        // Maps each emitted set of device URIs to device objects before filtering; errors end this
        // chain and are logged through Timber.
        Disposable subscription = session.getDeviceManager()
                .observeDeviceUris()
                .map(t -> session.getDeviceManager().toDevices(t))
                .subscribe(this::onDevicesUpdated, timber.log.Timber::e);

        rootSubscriptions.add(subscription);
        // The devices subscription runs observeSensors for every list the subject emits, starting
        // with the replayed default.
        rootSubscriptions.addAll(subscription,
                devices.subscribe(this::observeSensors));
    }

    /**
     * Emits a fresh empty list first, which makes observeSensors drop all per-device
     * subscriptions, then filterDevices appends matches to that same list and emits it again, so
     * observeSensors runs twice per update.
     */
    private void onDevicesUpdated(Collection<Device2> devices) {
        this.devices.onNext(new ArrayList<>());
        filterDevices(devices);
    }

    private void observeSensors(Collection<Device2> devices) {
        // clear disposes the held subscriptions but keeps each group usable for the adds below,
        // unlike dispose.
        this.sensorSubscriptions.clear();
        this.stateSubscriptions.clear();
        this.deviceSubscriptions.clear();
        openDeviceIds = new HashSet<>();

        for (Device2 device : devices) {
            Disposable subscription = device
                    .getConnectedUris()
                    .subscribe(uris -> {

                        // Only sensors named "Open" or "Window" that are also ReactiveStateSensor
                        // instances are watched; other connected sensors are skipped.
                        for (URI uri : uris) {
                            SensorInfo sensorInfo = session.getDeviceManager().getSensor(uri);
                            if ("Open".equals(sensorInfo.getName())) {
                                if (sensorInfo instanceof ReactiveStateSensor) {
                                    Disposable rxSubscription =
                                            ((ReactiveStateSensor) sensorInfo)
                                                    .getState()
                                                    .subscribe(state -> {
                                                        // Locks on the view model so the set change and the
                                                        // publish that reads it happen as one step, even
                                                        // when updates come from several sensors.
                                                        synchronized (this) {
                                                            // Any state other than CLOSED counts as open; adding
                                                            // or removing an id that is already in or out leaves
                                                            // the count unchanged, so repeated states do not
                                                            // inflate it.
                                                            if (state.equals(OpenSensor.State.CLOSED)) {
                                                                openDeviceIds.remove(device.getDeviceID());
                                                            } else {
                                                                openDeviceIds.add(device.getDeviceID());
                                                            }
                                                            publishOpenState();
                                                        }
                                                    });
                                    // Kept in stateSubscriptions so the next observeSensors call
                                    // or close ends this state stream.
                                    this.stateSubscriptions.add(rxSubscription);
                                }
                            } else if ("Window".equals(sensorInfo.getName())) {
                                if (sensorInfo instanceof ReactiveStateSensor) {
                                    Disposable rxSubscription =
                                            ((ReactiveStateSensor) sensorInfo)
                                                    .getState()
                                                    .subscribe(state -> {
                                                        synchronized (this) {
                                                            if (state.equals(WindowSensor.State.CLOSED)) {
                                                                openDeviceIds.remove(device.getDeviceID());
                                                            } else {
                                                                openDeviceIds.add(device.getDeviceID());
                                                            }

                                                            publishOpenState();
                                                        }
                                                    });
                                    this.stateSubscriptions.add(rxSubscription);
                                }
                            }
                        }
                    });
            // Each device's connected-URI stream is held here until the next device list or close.
            deviceSubscriptions.add(subscription);
        }
    }

    /**
     * Derives both outputs from the set size; for example, two open device ids give state RED and
     * the text "2 " plus the localized "open" word, and an empty set gives INACTIVE and "0 ".
     */
    private void publishOpenState() {
        if (openDeviceIds.size() > 0) {
            state.onNext(ActivityState.RED);
        } else {
            state.onNext(ActivityState.INACTIVE);
        }

        String openString = String.format("%d ", openDeviceIds.size()) + BaseApp.getInstance().getResources().getString(R.string.dashboard_overview_open);

        openCountText.onNext(openString);
    }

    private void filterDevices(Collection<Device2> devices) {
        // Reads the list the subject currently holds, which is the fresh empty list pushed by
        // onDevicesUpdated, and appends matches to it in place.
        Collection<Device2> filteredDevices = this.devices.getValue();
        for (Device2 device : devices) {
            // A device with no reference id or one not in REFERENCE_IDS is left out, since the
            // array holds no null entry.
            String refId = device.getMeta("ALVAZO->REFERENCE_ID");
            List<String> refIds = Arrays.asList(REFERENCE_IDS);
            if (refIds.contains(refId)) {
                synchronized (this) {
                    filteredDevices.add(device);
                }

            }
        }
        // Emitting the filled list triggers observeSensors to subscribe to the sensors of exactly
        // these devices.
        this.devices.onNext(filteredDevices);
    }

    @Override
    public io.reactivex.Completable rename(String channel) {
        // Changes only the tile's local title and completes at once.
        this.title.onNext(channel);
        return io.reactivex.Completable.complete();
    }

    @Override
    public Observable<String> observeStatus() {
        return subtitle;
    }

    @Override
    public io.reactivex.Completable setStatus(String channel) {
        // Pushes the new subtitle to observeStatus subscribers and completes at once.
        this.subtitle.onNext(channel);
        return io.reactivex.Completable.complete();
    }

    @Override
    public io.reactivex.Completable close() {
        // After dispose, a composite disposes anything added to it later, so callbacks still in
        // flight cannot keep new subscriptions alive.
        rootSubscriptions.dispose();
        sensorSubscriptions.dispose();
        deviceSubscriptions.dispose();
        stateSubscriptions.dispose();
        return io.reactivex.Completable.complete();
    }

    @Override
    public Observable<String> observeUser() {
        return title;
    }

    @Override
    public Observable<String> getIcon() {
        return iconPath;
    }

    @Override
    public Observable<ActivityState> getStatus() {
        return state;
    }

    @Override
    public Observable<String> getActiveCount() {
        return openCountText;
    }
}
