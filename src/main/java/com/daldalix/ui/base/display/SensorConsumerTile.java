/*
 * Lets subclasses register callbacks by sensor name. Each time the connected sensor URIs change,
 * every registered name is looked up among them through the device manager, and its callback
 * receives the matching sensor. Names that are not found are logged and skipped. A failing
 * callback is logged without stopping the rest. The typed helpers wrap a callback so it fires only
 * when the found sensor is a state or value sensor.
 */
package com.daldalix.ui.base.display;

import androidx.annotation.Nullable;

import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.DeviceHelper;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.functions.Consumer;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A base class for tiles that subscribe to named sensors of their device.
 * Registered consumers are handed the matching sensor whenever the connected sensors change.
 */
public abstract class SensorConsumerTile<VM extends ItemViewModel<Device2, ModelScreen>> extends DeviceDisplayStrategy<VM> {

    /**
     * Keyed by sensor name, so registering the same name again replaces the earlier callback. It
     * is read and written under the tile's lock.
     */
    private Map<String, Consumer<SensorInfo>> consumers;

    protected SensorConsumerTile(VM item) {
        super(item);
    }

    @Override
    protected void onConnectedUrisChanged(Collection<URI> sensors) {
        super.onConnectedUrisChanged(sensors);
        // With no screen attached, the lookup is skipped and no consumer is invoked for this
        // change.
        if (getScreen()==null) {
            return;
        }
        DeviceManager deviceManager = getSession().getRepositories().getDeviceManager();
        // Iteration holds the same lock as addConsumer, so a registration from another thread
        // waits until all consumers have run.
        synchronized (this) {
            for (Map.Entry<String, Consumer<SensorInfo>> consumer : consumers.entrySet()) {
                String name = consumer.getKey();
                SensorInfo device = DeviceHelper.findSensorByName(name, sensors, deviceManager);
                if (device==null) {
                    timber.log.Timber.e("Target sensor '%s' not found for device '%s'!", name, getDevice().getDeviceID());
                    continue;
                }
                try {
                    // Catching here keeps one failing consumer from stopping the remaining names;
                    // RxJava's Consumer.accept is declared to throw Exception.
                    consumer.getValue().accept(device);
                } catch (Exception e) {
                    timber.log.Timber.e(e, "Exception in consumer!");
                }
            }
        }
    }

    protected void addConsumer(String sensorName, Consumer<SensorInfo> consumer) {
        synchronized (this) {
            consumers.put(sensorName, consumer);
        }
    }

    /**
     * A sensor found under the name that is not a state sensor is ignored. The cast is unchecked,
     * so the enum type E is not verified.
     */
    protected<E extends Enum<E>> void addStateConsumer(String sensorName, Consumer<ReactiveStateSensor<E>> stateSensorConsumer) {
        addConsumer(
                sensorName,
                (sensorInfo) -> {
                    if (sensorInfo instanceof ReactiveStateSensor) {
                        stateSensorConsumer.accept((ReactiveStateSensor)sensorInfo);
                    }
                }
        );
    }

    /**
     * A sensor found under the name that is not a value sensor is ignored.
     */
    protected void addValueConsumer(String sensorName, Consumer<ReactiveValueSensor> valueSensorConsumer) {
        addConsumer(
                sensorName,
                (sensorInfo) -> {
                    if (sensorInfo instanceof ReactiveValueSensor) {
                        valueSensorConsumer.accept((ReactiveValueSensor)sensorInfo);
                    }
                }
        );
    }

    @Override
    protected int getBackgroundType() {
        return getActiveColor();
    }

    @Override
    protected void initialize() {
        super.initialize();
        // The map is created here, so addConsumer called before initialize runs would hit a null
        // map.
        consumers=new HashMap<>();
    }

    @Override
    public @Nullable SensorInfo getPrimaryDevice() {
        return null;
    }

    @Override
    public URI getDeviceUri() {
        return null;
    }

}
