/*
 * Turns one device's observable properties into display state for a tile, and edits the sensor
 * connections of that device's sensors. The constructor subscribes to the device's streams for
 * offers, name, reference ID, connected URIs, state and status. Each handler stores the new value
 * and calls refresh or notifyChanged. The connectedUris list also serves as the lock for the two
 * connection maps, which per-sensor subscriptions fill through updateConnections. The static
 * create picks a subclass by catalogue sensor kind and falls back to the device type. The inner
 * picker turns a device selection into create or delete operations on the ConnectionRepository,
 * run on the io scheduler.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import bsc.api.Enumerations;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.basic.model.ADevice;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.connection2.sensor.SensorConnection;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.LogUtil;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("unchecked")
public abstract class DeviceDisplayStrategy<VM extends ItemViewModel<Device2, ? extends ModelScreen>>
        extends BaseDeviceDisplay<Device2, VM> {

    /**
     * Set only by create, after the constructor and initialize have run, so it is null during both
     * and stays null for strategies built another way.
     */
    private @Nullable Enumerations.DeviceType deviceType;
    /**
     * Catalogue definition resolved from the reference ID; once onReferenceIdChanged has run it is
     * never null, because an unknown ID falls back to the unknown definition.
     */
    private @Nullable volatile DeviceDefinition device;
    /**
     * Last collection emitted by the device's connected-URI stream, or null before the first
     * emission.
     */
    private Collection<URI> sensorUris;
    /**
     * Gate checked by openDetails; setDetailsEnabled turns it off.
     */
    private volatile boolean detailsEnabled = true;
    private volatile String name;
    /**
     * Starts true, so isUnsafe reports true until the first state arrives; a first state other
     * than UNSAFE flips it and triggers a refresh.
     */
    private volatile boolean unsafeState = true;

    /**
     * Besides holding the current sensor URIs, this list is the monitor that guards both
     * connection maps below.
     */
    private final List<URI> connectedUris;
    /**
     * For each connected sensor URI, the connections in which that sensor appears among the
     * targets.
     */
    private final Map<URI, List<SensorConnection>> targetConnections;
    /**
     * For each connected sensor URI, the single connection that sensor sources, if it has one.
     */
    private final Map<URI, SensorConnection> sourceConnections;

    /** Whether the card shows the total and the online count of a group; a single device shows neither. */
    public boolean totalCount;
    public boolean onlineCount;

    protected DeviceDisplayStrategy(@NonNull final VM viewModel) {
        super(viewModel);

        Device2 device = getViewModel().getTarget();
        // initialize runs before the list and maps below are assigned, so an override must not
        // touch connectedUris or the connection maps.
        initialize();

        connectedUris = new ArrayList<>();
        targetConnections = new HashMap<>();
        sourceConnections = new HashMap<>();

        // The maps exist before these subscriptions, so an emission arriving at any point finds
        // them in place. The connected-URI stream is subscribed twice: once for sensorUris and
        // once to rebuild the connection maps.
        getDisposables().addAll(
                device.getCommandOffers().subscribe(this::onCommandOffersChanged),
                device.observeName().subscribe(this::onNameChanged),
                device.getConnectedUris().subscribe(this::onSensorUrisChanged),
                device.getReferenceId().subscribe(this::onReferenceIdChanged),
                device.getConnectedUris().subscribe(this::onConnectedUrisChanged),
                device.getState().subscribe(this::onDeviceStateChanged),
                device.observeStatus().subscribe(this::onStatusInfoChanged)
        );
    }


    /**
     * Returns null when the view model's target is not a Device2; otherwise it returns a strategy
     * whose device type has been set.
     */
    public static DeviceDisplayStrategy<? extends ItemViewModel<Device2, ? extends ModelScreen>> create(
            final @NonNull Enumerations.DeviceType deviceType,
            final @NonNull ItemViewModel itemViewModel
    ) {
        Objects.requireNonNull(deviceType);
        Objects.requireNonNull(itemViewModel);
        Objects.requireNonNull(itemViewModel.getSession());

        //noinspection ConstantConditions
        if (! (itemViewModel instanceof ItemViewModel)) {
            timber.log.Timber.w("Can't deal with view model %s (not a UriBasedViewModel)!", itemViewModel);
            return null;
        }

        final BaseClient client = itemViewModel.getTarget();
        if (! (client instanceof Device2)) {
            timber.log.Timber.e("Can't create display strategy for non-device: %s", client);
            return null;
        }

        final Device2 device = (Device2) client;

        // The catalogue path returns null when the reference ID, definition or sensor kind is
        // missing or the kind is unlisted; the device-type factory then supplies a strategy, since
        // its default case always returns one.
        DeviceDisplayStrategy strategy = ViewModelStrategyFactory.createStrategy(device, itemViewModel);
        if (strategy == null) {
            strategy = DeviceTypeStrategyFactory.createStrategy(deviceType, itemViewModel);
        }

        CollectionUtils.currentValue(device.getReferenceId());

        // Assigned after construction, so the subclass constructor cannot rely on getDeviceType.
        strategy.deviceType = deviceType;

        return strategy;
    }


    public Device2 getDevice() {
        return getViewModel().getTarget();
    }

    public void clearSensorConnections() {
        deleteSensorConnections();
    }

    /**
     * A subclass supplies the picker through createConnectionPicker; with the base implementation
     * this only logs a warning.
     */
    public final void showPicker() {
        SensorConnectionPicker picker = createConnectionPicker();
        if (picker == null) {
            timber.log.Timber.w("Can not show picker for sensor connections -- there are no connection configurations!");
            return;
        }
        picker.openPicker();
    }


    protected void onDeviceStateChanged(final ADevice.DeviceState deviceState) {
        // Only the change between UNSAFE and any other state matters. Two non-UNSAFE states in a
        // row, for example, leave the flag as it is and cause no refresh.
        boolean unsafe = deviceState == ADevice.DeviceState.UNSAFE;
        if (unsafeState != unsafe) {
            unsafeState = unsafe;
            refresh();
        }
    }

    protected void onSensorUrisChanged(final Collection<URI> uris) {
        sensorUris = uris;
        refresh();
    }

    protected void onReferenceIdChanged(final String referenceId) {
        // The unknown definition is the fallback, so the icon and background code always gets a
        // definition to work with.
        device = getAppModel().getDataStore().findDefinition(referenceId);
        if (device == null) {
            timber.log.Timber.w("Device with reference ID %s not found in catalogue!", referenceId);
            device = getAppModel().getDataStore().getUnknownDefinition();
        }
        applyDirectory(device.getDirectory());
        refresh();
    }

    protected void onConnectedUrisChanged(final Collection<URI> uris) {
        // All changes to the list and the maps happen under this lock, which keeps them consistent
        // with updateConnections and deleteSensorConnections.
        synchronized (connectedUris) {
            connectedUris.clear();
            connectedUris.addAll(uris);
            // Entries for sensors that are no longer connected are dropped; remaining entries stay
            // until their sensor emits again.
            targetConnections.keySet().retainAll(connectedUris);
            sourceConnections.keySet().retainAll(connectedUris);

            DeviceManager dm = getSession().getRepositories().getDeviceManager();
            final DisposableBag bag = getDisposables();

            for (URI uri : uris) {
                final SensorInfo sensor = dm.getSensor(uri);
                // Sensors unknown to the DeviceManager, or that lack a connections stream, are
                // skipped and never get map entries.
                if (sensor == null || sensor.getConnections() == null) {
                    continue;
                }
                // Each subscription is stored in the bag under the sensor URI's string form.
                bag.put(uri.toString(), sensor.getConnections()
                        .subscribe(cons -> updateConnections(sensor, cons))
                );
            }
        }
    }


    protected void onNameChanged(final String value) {
        // The name goes through onLabelChanged so that a subclass can override the label handling
        // in one place.
        onLabelChanged(value);
    }

    protected void onLabelChanged(final String label) {
        name = label;
        notifyChanged();
    }

    protected void onCommandOffersChanged(final Collection<AOffer<?>> offers) {
        setOffers(offers);
    }

    protected void onStatusInfoChanged(final String statusInfo) {
        setStatusText(statusInfo);
    }

    /**
     * The icon of a catalogue definition lies in its directory, under the definition's icon path.
     */
    protected void applyDirectory(final java.io.File directory) {
        // The volatile field is read once into a local, so the null check and the icon path use
        // the same definition. Example: directory d with icon path "a.png" gives the file d/a.png;
        // if either is null, the icon file is null.
        final DeviceDefinition definition = device;
        final String iconPath = definition == null ? null : definition.getIconPath();
        setIconFile(directory == null || iconPath == null ? null : new java.io.File(directory, iconPath));
    }

    public String getName() {
        return name;
    }

    @Override
    public int getBackgroundRes() {
        // Only ACTOR definitions get the first background; every other kind, and a definition not
        // yet resolved, gets the second.
        int bg = device != null && device.getType() == DeviceDefinition.DeviceKind.ACTOR
                ? R.color.tile_background_1
                : R.color.tile_background_2;

        return resolveColor(bg);
    }

    /**
     * The base class offers no picker; showPicker and hasConnectionPicker both depend on this
     * returning null or non-null.
     */
    protected SensorConnectionPicker createConnectionPicker() {
        return null;
    }

    /**
     * Subclass hook, run in the constructor before the connection list and maps exist.
     */
    protected void initialize() {
    }


    private void updateConnections(final SensorInfo sensor, final Collection<SensorConnection> connections) {
        synchronized (connectedUris) {
            URI sensorUri = sensor.getUri();
            // An emission that arrives after the sensor has left connectedUris is ignored, so
            // stale streams cannot re-add map entries.
            if (!connectedUris.contains(sensorUri)) {
                return;
            }
            List<SensorConnection> targets = new LinkedList<>();
            SensorConnection sourceConn = null;

            for (SensorConnection conn : connections) {
                // When several connections name this sensor as source, the last one wins.
                // Connections naming it neither as source nor as target are only logged.
                if (sensorUri.equals(conn.getSource())) {
                    sourceConn = conn;
                } else if (conn.getTargets().contains(sensorUri)) {
                    targets.add(conn);
                } else {
                    timber.log.Timber.w("Got spurious sensor connection, sensor %s is neither source nor target: %s", sensorUri, conn);
                }
            }

            // The target list is replaced as a whole on each emission, not merged.
            targetConnections.put(sensorUri, targets);
            if (sourceConn == null) {
                sourceConnections.remove(sensorUri);
            } else {
                sourceConnections.put(sensorUri, sourceConn);
            }
        }
    }

    /**
     * Strips this device's connected sensors from every connection that targets them, and issues
     * an update for each connection they source. The map snapshot is taken under the lock, and the
     * operations then run on the scheduler from Schedulers.io().
     */
    private void deleteSensorConnections() {
        final List operations = new ArrayList<>();
        final ConnectionRepository cr = getSession().getRepositories().getConnectionRepository();

        synchronized (connectedUris) {
            for (List<SensorConnection> conns : targetConnections.values()) {
                for (SensorConnection conn : conns) {
                    // This changes the connection objects held in the map: every URI of this
                    // device's sensors is removed from their targets, and the connection is sent
                    // again with the remaining targets.
                    conn.getTargets().removeAll(connectedUris);
                    operations.add(cr.createSensorConnection(conn));
                }
            }
            for (SensorConnection conn : sourceConnections.values()) {
                // Connections sourced by this device's sensors are deleted by their source URI.
                operations.add(cr.deleteSensorConnection(conn.getSource()));
            }
        }

        // All operations run together as one merged Completable; completion or failure is only
        // logged.
        Completable.merge(operations)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(LogUtil.createLogObserver("deleting sensor connections"));
    }


    @Override
    protected void onUpdate() {
        // Activating the tile opens the device's details.
        openDetails();
    }


    protected void openDetails() {
        if (! detailsEnabled) {
            return;
        }
        // Details can only be shown when the session is a SessionView; otherwise the call just
        // logs.
        if (getSession() instanceof SessionView) {
            ((SessionView) getSession()).showDetails(((Device2) getModel()).getUri(), false);
        } else {
            timber.log.Timber.w("Can't show details for device %s, my session is %s!", getModel(), getSession());
        }
    }


    @Override
    public boolean isUnsafe() {
        return unsafeState;
    }

    protected String formatDecimal(final String format,final  String unit,final  Double decimal) {
        if (decimal == null) {
            return "";
        }

        // Rounds to one decimal place. Example: 21.46 becomes round(214.6) = 215, then 215 / 10.0
        // = 21.5, and format gets "21.5" followed by the unit. Null input gives an empty string.
        final Double d = Math.round(decimal * 10) / 10.0;
        return String.format(format, String.valueOf(d), unit);
    }

    public abstract SensorInfo getPrimaryDevice();


    public abstract URI getDeviceUri();

    @Override
    public Drawable getIcon() {
        return null;
    }

    public boolean isClickable() {
        return true;
    }

    public void setDetailsEnabled(boolean detailsEnabled) {
        this.detailsEnabled = detailsEnabled;
    }

    public final Enumerations.DeviceType getDeviceType() {
        return deviceType;
    }

    public final Collection<URI> getSensorUris() {
        return sensorUris;
    }

    /**
     * Returns the live map, which this class changes only while holding connectedUris.
     */
    protected Map<URI, List<SensorConnection>> getTargetConnections() {
        return targetConnections;
    }

    protected Map<URI, SensorConnection> getSourceConnections() {
        return sourceConnections;
    }


    @Override
    public String describe() {
        // One line each for name, type, device ID and URI, then one line per offered command name.
        StringBuilder builder = new StringBuilder();
        builder.append("Name: " + getName() + "\n");
        builder.append("Device type: " + deviceType + "\n");
        builder.append("Device ID: " + ((Device2) getModel()).getDeviceID() + "\n");
        builder.append("URI: " + ((Device2) getModel()).getUri() + "\n");
        builder.append("Offers: \n");
        for (AOffer offer : getOffers()) {
            builder.append("- " + offer.getCommandName() + "\n");
        }
        return builder.toString();
    }



    public final boolean hasConnectionPicker() {
        // Builds a picker only to test whether the subclass provides one.
        return createConnectionPicker() != null;
    }


    /**
     * Edits the connections of one sensor, uri. When targetMode is true, the chosen devices'
     * sensors become the targets of the connection that uri sources; otherwise uri is added as a
     * target to the connections of the chosen devices' sensors. Both filters narrow what can be
     * picked.
     */
    protected class SensorConnectionPicker {
        private final URI uri;
        private final boolean targetMode;
        private final Predicate<Device2> deviceFilter;
        private final Predicate<SensorInfo> sensorFilter;

        public SensorConnectionPicker(final URI uri,
                                      final boolean targetMode,
                                      final Predicate<Device2> deviceFilter,
                                      final Predicate<SensorInfo> sensorFilter)
        {
            this.uri = uri;
            this.targetMode = targetMode;
            this.deviceFilter = deviceFilter;
            this.sensorFilter = sensorFilter;
        }

        /**
         * Unknown devices and the device this strategy displays, compared by device ID, never
         * match. A checked exception from the predicate is rethrown as a RuntimeException.
         */
        private boolean matchesDeviceFilter(final URI uri) {
            final Device2 device = getSession().getRepositories().getDeviceManager().getDeviceByUri(Objects.requireNonNull(uri));
            if (device == null) {
                return false;
            }
            if (device.getDeviceID().equals(((Device2) DeviceDisplayStrategy.this.getModel()).getDeviceID())) {
                return false;
            }
            try {
                return this.deviceFilter.test(device);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Unknown sensors never match; a predicate exception is rethrown as a RuntimeException.
         */
        private boolean matchesSensorFilter(final URI uri) {
            final SensorInfo sensor = getSession().getRepositories().getDeviceManager().getSensor(Objects.requireNonNull(uri));
            if (sensor == null) {
                return false;
            }
            try {
                return this.sensorFilter.test(sensor);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Maps a sensor URI to its device URI for preselection, or to null when either the sensor
         * or the device is unknown.
         */
        private @Nullable URI resolveDeviceUri(final @NonNull URI uri) {
            final DeviceManager dm = getSession().getRepositories().getDeviceManager();
            final SensorInfo sensor = dm.getSensor(Objects.requireNonNull(uri));
            if (sensor == null) {
                return null;
            }
            URI deviceUri = sensor.getDeviceUri();
            if (dm.getDevice(deviceUri) == null) {
                return null;
            }
            return deviceUri;
        }

        private void applyTargets(final List<Device2> devices) {
            List operations = new ArrayList<>();
            // Every connection currently targeting uri starts out as a candidate for removal, and
            // a candidate is struck off if a chosen sensor still sources it. With an empty
            // selection, every one of them loses uri.
            final List<SensorConnection> current = DeviceDisplayStrategy.this.getTargetConnections().get(uri);
            List<SensorConnection> sourcesToDelete =
                    current == null ? new ArrayList<>() : new ArrayList<>(current);
            URI targetUri = uri;

            if (devices.size() > 0) {
                for (final Device2 d : devices) {
                    for (final URI sensorUri : CollectionUtils.currentValue(d.getConnectedUris())) {
                        if (!matchesSensorFilter(sensorUri)) {
                            continue;
                        }
                        final SensorInfo sensor = getSession().getRepositories().getDeviceManager().getSensor(sensorUri);
                        if (sensor.getConnections() == null) {
                            continue;
                        }
                        final Collection<SensorConnection> conns = CollectionUtils.currentValue(sensor.getConnections());
                        // A chosen sensor that sources no connection gets a new connection whose
                        // only target is uri.
                        if (conns.isEmpty()) {
                            Collection<URI> targets = new ArrayList<>();
                            targets.add(targetUri);
                            SensorConnection conn = new SensorConnection(sensor.getUri(), targets);
                            operations.add(getSession().getRepositories().getConnectionRepository().createSensorConnection(conn));
                        }
                        for (final SensorConnection conn : conns) {
                            int idx = -1;
                            // Candidates are matched by source URI, and only the last match found
                            // is removed. Example: with candidates [A→uri, B→uri] and a chosen
                            // connection sourced by A, the list becomes [B→uri], and B then loses
                            // uri below.
                            for (SensorConnection connSource : sourcesToDelete) {
                                if (conn.getSource().equals(connSource.getSource())) {
                                    idx = sourcesToDelete.indexOf(connSource);
                                }
                            }
                            if (idx >= 0) {
                                sourcesToDelete.remove(idx);
                            }
                            final Collection<URI> targets = conn.getTargets();
                            // Connections that already target uri are not sent again.
                            if (! targets.contains(targetUri)) {
                                targets.add(targetUri);
                                SensorConnection patch = new SensorConnection(conn.getSource(), targets);
                                operations.add(getSession().getRepositories().getConnectionRepository().createSensorConnection(patch));
                            }
                        }
                    }
                }
            }

            // Candidates that are still listed lose uri as a target and are re-created without it.
            for (SensorConnection conn : sourcesToDelete) {
                conn.getTargets().remove(targetUri);
                operations.add(getSession().getRepositories().getConnectionRepository().createSensorConnection(conn));
            }

            // The progress dialog cannot be cancelled; it is dismissed when the merged operations
            // complete or fail.
            DialogFragment dialog = DeviceDisplayStrategy.this.getSession().getScreenContext().getDialogs()
                    .showProgress(getContext().getString(R.string.device_progress_updating_sensor_connections),
                            "update_sensor_connections",
                            (progressDialog, options) -> options.setCancelable(false)
                    );

            // The subscription starts on the UI thread, while the operations themselves run on the
            // io scheduler.
            UiThread.run(() -> {
                Completable.merge(operations)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(() -> {
                            dialog.dismiss();
                        }, e -> {
                            dialog.dismiss();
                        });
            });
        }

        /**
         * With an empty selection, the sensor connection with uri as its source is deleted through
         * deleteSensorConnection. Otherwise one connection from uri to every matching sensor on the
         * chosen devices is built.
         */
        private void applySources(final List<Device2> devices) {
            final ConnectionRepository cr = getSession().getRepositories().getConnectionRepository();
            if (devices.size() > 0) {
                // If no sensor on the chosen devices passes the sensor filter, the connection is
                // created with an empty target list.
                final List<URI> targets = new ArrayList<>(devices.size());
                for (final Device2 d : devices) {
                    if (d == null) {
                        continue;
                    }
                    for (final URI sensorUri : CollectionUtils.currentValue(d.getConnectedUris())) {
                        if (!matchesSensorFilter(sensorUri)) {
                            continue;
                        }
                        targets.add(sensorUri);
                    }
                }
                final SensorConnection conn = new SensorConnection(uri, targets);
                // The completable returned here is subscribed to with a log observer.
                cr.createSensorConnection(conn)
                        .subscribe(LogUtil.createLogObserver("creating sensor connection"));
            } else {
                cr.deleteSensorConnection(uri)
                        .subscribe(LogUtil.createLogObserver("deleting sensor connections"));
            }
        }

        private void showDevicePicker(final List<URI> selected, final Consumer<List<Device2>> callback) {
            // The session is cast to SessionView, so this requires a SessionView session. Multiple
            // selection and an empty selection are both allowed, and the device filter also hides
            // this device itself.
            PickUriBasedItemDialogFragment.pickDevices((SessionView) DeviceDisplayStrategy.this.getSession(), callback)
                    .setMultipleItemsAllowed(true)
                    .setIsNoItemAllowed(true)
                    .setItemFilter(this::matchesDeviceFilter)
                    .setInitialSelection(selected)
                    .show("pick-to-devices");
        }

        private void openPicker() {
            if (this.targetMode) {
                pickSources();
            } else {
                pickTargets();
            }
        }

        private void pickTargets() {
            // Preselects the devices that own the sources of connections targeting uri; sources
            // unknown to the DeviceManager are left out.
            List<SensorConnection> conns = DeviceDisplayStrategy.this.getTargetConnections().get(uri);
            if (conns == null) {
                conns = Collections.emptyList();
            }
            final List<URI> deviceUris = new ArrayList<>(conns.size());
            for (final SensorConnection conn : conns) {
                final SensorInfo sensor = getSession().getRepositories().getDeviceManager().getSensor(conn.getSource());
                if (sensor != null) {
                    deviceUris.add(sensor.getDeviceUri());
                }
            }

            showDevicePicker(deviceUris, this::applyTargets);
        }

        private void pickSources() {
            // Preselects the devices that own the current targets of the connection uri sources;
            // with no such connection, nothing is preselected.
            final SensorConnection conn = DeviceDisplayStrategy.this.getSourceConnections().get(uri);
            List<URI> devices = Collections.emptyList();

            if (conn != null) {
                devices = CollectionUtil.map(conn.getTargets(), this::resolveDeviceUri);
            }

            showDevicePicker(devices, this::applySources);
        }
    }

    /**
     * Overridable hook; the base version simply formats through formatDecimal.
     */
    protected String formatLabel(final String format, final String unit, final Double decimal) {
        return formatDecimal(format, unit, decimal);
    }
}
