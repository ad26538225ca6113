/*
 * Drives a tile for a dimmer value sensor. It shows the current value with its unit, fills a
 * progress bar from the value's position between minimum and maximum, and opens a slider dialog on
 * click. Once bindSensor receives a reactive value sensor, five subscriptions feed the minimum,
 * maximum, current value, step and unit fields, and each change recomputes the fraction or
 * notifies listeners. Slider input goes through a 500 ms debouncer to triggerValue, which sends
 * the value. A connection picker pairs devices with reference id TF_DTB and dimmer-type devices in
 * either direction.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.referenceid.TELNEVEX;

import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.connection2.sensor.SensorConnection;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.Debouncer;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.LogUtil;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.base.device.SliderDialogFragment;
import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.Completable;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * A value sensor display with enhanced capabilities for dimmer sensors.
 * In particular, they {@code debounce} input data, so that the actual range is limited to one
 * change every n ms.
 */
public class DimmerSliderTile<VM extends ItemViewModel<Device2, ModelScreen>>
        extends SingleSensorPanel<VM> {

    /**
     * Collects the five sensor subscriptions made in bindSensor into one disposable, which is
     * handed to onDisposeCascade.
     */
    @NonNull
    private final DisposableBag subscriptions=new DisposableBag(this);

    /**
     * Built in the constructor with a 500 ms window and triggerValue as its target; the slider
     * dialog submits into it.
     */
    private final Debouncer<Double> valueDebouncer;

    @Nullable
    private Double minValue;

    @Nullable
    private Double maxValue;

    @Nullable
    private Double currentValue;

    @Nullable
    private String unit;

    @Nullable
    private Double step;

    /**
     * Volatile because it is written in the synchronized bindSensor but read without the lock by
     * the click, send and picker code; it stays null until a value sensor is bound.
     */
    private volatile ReactiveValueSensor valueSensor;

    DimmerSliderTile(@NonNull String uri, @NonNull VM item) {
        super(item, uri);
        valueDebouncer = new Debouncer<>(500, this::triggerValue);
        setUp();
    }

    private void setMaxValue(Double value) {
        this.maxValue = value;
        updateFraction();
    }

    private void setUnit(String unit) {
        this.unit = unit;
    }

    private void setMinValue(Double value) {
        this.minValue = value;
        updateFraction();
    }

    /**
     * Needs a bound valueSensor. It ignores a device that differs from that sensor's URI, then
     * gathers the URIs of DimmerSensor-class sensors on all connected devices and stores them as
     * one sensor connection. An empty device list deletes the stored connection instead.
     */
    private void updateConnections(URI device, List<Device2> connectedDevices) {

        if (!device.equals(valueSensor.getUri())) {
            timber.log.Timber.w("Received outgoing connections for unexpected sensor: %s", device);
            return;
        }

        ConnectionRepository connections = getSession().getRepositories().getConnections();

        if (connectedDevices.size()>0) {
            List<URI> connectedSensors=new ArrayList<>(connectedDevices.size());
            for (Device2 d : connectedDevices) {
                // Null devices are skipped, so a list holding only nulls still creates a
                // connection with no sensors.
                if (d!=null) {
                    for (URI x : CollectionUtils.unwrap(d.getConnectedUris())) {
                        SensorInfo s = getSession().getRepositories().getDeviceManager().getSensor(x);
                        if (s.getClassName().equals("bsc.api.modules.core.model.sensor.value.DimmerSensor")) {
                            connectedSensors.add(s.getUri());
                        }
                    }
                }
            }

            SensorConnection c = new SensorConnection(device, connectedSensors);
            getSession().getRepositories().getConnections().createSensorConnection(c);

        } else {
            // The deletion runs only once it is subscribed; the log observer records its outcome.
            connections.deleteSensorConnection(device).subscribe(LogUtil.createLogObserver("deleting sensor connections"));
        }

    }

    private void setStep(Double value) {
        this.step = value;
        notifyChanged();
    }

    /**
     * A value arrival clears the stale flag before the fraction is recomputed and listeners are
     * notified.
     */
    private void setCurrentValue(Double value) {
        this.currentValue = value;
        setStale(false);
        updateFraction();
        notifyChanged();
    }

    /**
     * If sendValue returns null, the failure is logged and applyState is never called. Otherwise
     * applyState is set to true before subscribing and back to false on both success and error.
     */
    private void triggerValue(Double value) {
        Completable send = valueSensor.sendValue(value);
        if (send != null) {
            applyState(valueSensor, true);
            send.subscribe(()-> {
                applyState(valueSensor, false);
            }, e->{
                applyState(valueSensor, false);
                timber.log.Timber.e(e);
            });
        } else timber.log.Timber.e("Can't trigger value %s - value sensor (%s) returned null instead of a Completable.", value, valueSensor);
    }

    /**
     * Fraction = (current − min) / (max − min); for example, min 0, max 200 and current 50 give
     * 0.25. The update is skipped while any of the three is unknown, or when min equals max (which
     * would divide by zero), so the previous progress is kept.
     */
    private void updateFraction() {
        if ((currentValue!=null) && (minValue!=null) && (maxValue!=null) && !minValue.equals(maxValue)) {
            setProgress((float)((currentValue-minValue) / (maxValue-minValue)));
        }
    }

    @Override
    protected void onReferenceIdChanged(String id) {
        super.onReferenceIdChanged(id);
        // Forces the inactive color after the superclass handles each reference id change.
        setTileColor(getColor(R.color.inactive));
    }

    /**
     * Perform no action if the tile has not obtained up-to-date information about the dimmer
     */
    @Override
    protected void onSensorClick() {
        // The dialog opens only when both the value and the maximum are known.
        if (currentValue==null || maxValue==null) {
            return;
        }
        // The dialog's callback is the debouncer's submit method, so slider moves reach sendValue
        // only through triggerValue.
        SliderDialogFragment.show(getName(), valueSensor, getScreen(), valueDebouncer::submit);
    }

    @Override
    synchronized void bindSensor(SensorInfo sensor) {
        // A sensor that is not a value sensor is only logged, and any earlier valueSensor binding
        // stays in place.
        if (sensor instanceof ReactiveValueSensor) {
            valueSensor = (ReactiveValueSensor)sensor;
            onDisposeCascade(subscriptions.combine(
                    valueSensor.getMinValue().subscribe(this::setMinValue),
                    valueSensor.getMaxValue().subscribe(this::setMaxValue),
                    valueSensor.getValue2().subscribe(this::setCurrentValue),
                    valueSensor.getStepping().subscribe(this::setStep),
                    valueSensor.getMeasuringUnit().subscribe(this::setUnit)
                    ));
        } else {
            timber.log.Timber.e("Expected sensor '%s' to be a value sensor, but it's a %s", getSensorName(), sensor.getClass().getCanonicalName());
        }

    }

    @Override
    protected int getBackgroundType() {
        return getActiveColor();
    }

    private boolean isTfDtbDevice(Device2 d) {
        return (TELNEVEX.TF_DTB.toString().equals(CollectionUtils.unwrap(d.getReferenceId())));
    }

    private boolean isDimmerDevice(Device2 d) {
        Enumerations.DeviceType t = CollectionUtils.unwrap(d.getDeviceType());
        // Only the two priority dimmer types count; any other value returns false.
        return (Enumerations.DeviceType.DimmerPriority == t || Enumerations.DeviceType.DimmerPriorityLimitMinimumBrightness == t);
    }

    private boolean isDimmerSensor(SensorInfo sensor) {
        return "bsc.api.modules.core.model.sensor.value.DimmerSensor".equals(sensor.getClassName());
    }

    private boolean isDeviceSupported() {
        return DeviceHelper.isTfDtbDevice(getDevice());
    }

    @Override
    protected SensorConnectionPicker createConnectionPicker() {

        // No picker is offered before a value sensor is bound.
        if (valueSensor==null) {
            return null;
        }

        // A TF_DTB device picks among dimmer devices with the flag true, and a dimmer device picks
        // among TF_DTB devices with the flag false. Both filter sensors to the DimmerSensor class,
        // and any other device gets no picker.
        if (isTfDtbDevice(getDevice())) {
            return new SensorConnectionPicker(valueSensor.getUri(), true, this::isDimmerDevice, this::isDimmerSensor);
        } else if (isDimmerDevice(getDevice())) {
            return new SensorConnectionPicker(valueSensor.getUri(), false, this::isTfDtbDevice, this::isDimmerSensor);
        }

        return null;

    }

    @Override
    public String getValueText() {
        if (currentValue==null) {
            return getContext().getString(R.string.unknown);
        } else if (step != null) {
            // Steps below 1 show one decimal: 42.37 becomes round(423.7) = 424, then 42.4. Steps
            // of 1 or more show a whole number, so 42.5 becomes 43. An unknown step gives an empty
            // string even when a value is known.
            if (step<1d) {
                double scaled = Math.round(currentValue*10) / 10d;
                return String.valueOf(scaled) +" "+unit;
            } else {
                long rounded = Math.round(currentValue);
                return String.valueOf(rounded) + " " + unit;
            }
        } else {
            return "";
        }
    }

}
