/*
 * Base for tiles driven by one sensor, found by name among the device's connected URIs. initialize
 * creates the URI set, and onConnectedUrisChanged replaces its contents and calls resolveSensor.
 * resolveSensor looks the sensor up under the panel lock and passes it to the subclass's
 * bindSensor. onUpdate sends clicks on an active sensor to onSensorClick and opens the details
 * view otherwise.
 */
package com.daldalix.ui.base.display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import java.net.URI;
import java.util.Collection;
import java.util.HashSet;

/** Base class for all sensor strategies that use a single sensor */
public abstract class SingleSensorPanel<VM extends ItemViewModel<Device2, ModelScreen>> extends DeviceDisplayStrategy<VM> {

    @Nullable
    protected volatile SensorInfo sensor;
    /**
     * Created in initialize and refilled under the panel lock; resolveSensor does nothing while it
     * is null.
     */
    private Collection<URI> connectedUris;
    /**
     * Set by resolveSensor; checkSensorsUpdated throws while it is false.
     */
    private boolean sensorsReady = false;
    private final String sensorName;

    SingleSensorPanel(@NonNull VM itemViewModel, String sensorName) {
        super(itemViewModel);

        this.sensorName = sensorName;
    }

    private void checkSensorsUpdated() {
        if (!sensorsReady) {
            // this exception is thrown in order to force subclasses to call resolveSensor()!
            throw new IllegalStateException(
                    "Method updateSensors was not called while creating a " + getClass().getCanonicalName() +
                    "! This method must be called during execution of the constructor when an instance of a " +
                    "subclass of " + SingleSensorPanel.class.getSimpleName() + " is created!"
            );
        }
    }

    abstract void bindSensor(SensorInfo sensorInfo);

    /**
     * Is called when the sensor was clicked and is active. Subclasses can implement this method and
     * provide alternate control mechanisms for the sensor.
     */
    protected abstract void onSensorClick();

    @Override
    protected void onConnectedUrisChanged(Collection<URI> uris) {
        super.onConnectedUrisChanged(uris);
        synchronized (this) {
            // The set is replaced rather than merged, so URIs that are no longer connected are
            // dropped.
            connectedUris.clear();
            connectedUris.addAll(uris);
        }
        resolveSensor();
    }

    /** Handles interactions with the sensor. */
    @Override
    protected final void onUpdate() {
        SensorInfo sensor = getPrimaryDevice();
        if (sensor == null) {
            timber.log.Timber.w("onUpdate was called, but the sensor is null!");
        } else {
            if (CollectionUtils.unwrap(sensor.isSensorActive())) {
                onSensorClick();
            } else {
                openDetails();
            }
        }
    }

    String getSensorName() {
        return sensorName;
    }

    void applyState(SensorInfo sensor, boolean active) {
        // Without a name no sensor can match, so the state change is dropped with a warning.
        if (sensorName == null) {
            timber.log.Timber.w("Target sensor name is null for %s!", this);
            return;
        }
        if (sensorName.equals(sensor.getName())) {
            setActive(active);
        } // otherwise, ignore!
    }

    protected final void resolveSensor() {
        // Set before the checks, so the flag is true even when the lookup cannot run yet.
        sensorsReady = true;

        // Each missing prerequisite ends the lookup quietly; a later URI change calls it again.
        if (getScreen() == null) {
            return;
        }
        if (sensorName == null) {
            return;
        }
        if (connectedUris == null) {
            return;
        }


        BscClient client = getSession()
                .getClient();

        synchronized (this) {
            // The lookup and the field write share the lock that guards connectedUris. If nothing
            // matches, the previous sensor stays in place.
            SensorInfo sensorInfo = DeviceHelper.findSensorByName(sensorName, connectedUris, client.getDeviceManager());
            if (sensorInfo == null) {
                timber.log.Timber.e("Target sensor '%s' not found for device '%s'!", sensorName, getDevice().getDeviceID());
                return;
            }
            this.sensor = sensorInfo;
        }
        // bindSensor runs outside the lock and receives the field's value.
        bindSensor(sensor);
    }

    @Nullable
    @Override
    public SensorInfo getPrimaryDevice() {
        return sensor;
    }

    @Nullable
    protected SensorInfo getSensor() {
        return sensor;
    }

    @Override
    public URI getDeviceUri() {
        // Null until a sensor is resolved.
        if (getPrimaryDevice() == null) {
            return null;
        }
        return getPrimaryDevice().getUri();
    }

    @Override
    protected void initialize() {
        super.initialize();

        connectedUris = new HashSet<>();
    }

  /** Looks the tile's sensor up; subclasses call it from their constructor. */
  protected final void setUp() {
    resolveSensor();
  }
}
