/*
 * Common base for tiles that show a measured temperature next to a set point and can send a new
 * set point. initialize registers a "Temperature" consumer that feeds the value label and a
 * "SetPoint" consumer that feeds the bounds, set point and subtitle. Each setter stores its value,
 * rebuilds the affected text and notifies the view, and onValuesChanged is the hook subclasses
 * override. applySetPoint writes to the sensor and marks the tile active while the write runs.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import androidx.annotation.Nullable;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

/** Base class for {@link SliderSetPointPanel} and {@link ThermostatPanel} */
abstract class SetPointPanel<VM extends ItemViewModel<Device2, ModelScreen>> extends SensorConsumerTile<VM> {
    /**
     * Puts the temperature text first, then the set point text.
     */
    private static final String SUBTITLE_FORMAT = "%s/%s";

    @Nullable
    private volatile ReactiveValueSensor sensor;

    /**
     * Holds the set point subscriptions of the current binding, so a rebind can dispose them
     * first.
     */
    @Nullable
    private volatile CompositeDisposable setPointSubscriptions;

    @Nullable
    private volatile Double minValue;
    @Nullable
    private volatile Double maxValue;
    @Nullable
    private volatile Double setPoint;
    @Nullable
    private volatile Double temperature;
    @Nullable
    private volatile String minLabel;

    @Nullable
    private volatile String temperatureLabel;

    private volatile String valueLabel;
    private volatile String subtitle;

    SetPointPanel(VM itemViewModel) {
        super(itemViewModel);
    }

    private void bindSetPointSensor(ReactiveValueSensor sensor) {
        this.sensor = sensor;

        // Disposing the old set before subscribing stops a previous sensor's streams from still
        // writing these fields.
        CompositeDisposable previous = setPointSubscriptions;
        if (previous != null) {
            previous.dispose();
        }
        CompositeDisposable subscriptions = new CompositeDisposable(
                sensor.getMinValue()
                        .subscribe(this::setMinValue),
                sensor.getMaxValue()
                        .subscribe(this::setMaxValue),
                sensor.getValue2()
                        .subscribe(this::setSetPoint),
                sensor.getMeasuringUnit()
                        .subscribe(this::setMinLabel)
        );
        setPointSubscriptions = subscriptions;
        onDisposeCascade(subscriptions);
    }

    private void bindTemperatureSensor(ReactiveValueSensor sensor) {
        getDisposables().put("Temperature", new CompositeDisposable(
                sensor.getValue2()
                        .subscribe(this::setTemperature),
                sensor.getMeasuringUnit()
                        .subscribe(this::setTemperatureLabel)
        ));
    }

    private void setTemperature(Double value) {
        temperature = value;
        updateValueLabel();
        notifyChange();
    }

    private void setSetPoint(Double value) {
        setPoint = value;
        updateSubtitle();
        // Set point and bounds changes call the hook so a subclass can recompute its display.
        onValuesChanged();
        notifyChange();
    }

    private void setMinValue(Double value) {
        minValue = value;
        onValuesChanged();
        notifyChange();
    }

    private void setMaxValue(Double value) {
        maxValue = value;
        onValuesChanged();
        notifyChange();
    }

    private void setTemperatureLabel(String value) {
        temperatureLabel = value;
        updateValueLabel();
        notifyChange();
    }

    private void setMinLabel(String value) {
        minLabel = value;
        updateSubtitle();
        notifyChange();
    }

    private void applySetPointState(SensorInfo sensorInfo, boolean active) {
        // Only the sensor named "SetPoint" toggles the active flag.
        if ("SetPoint".equals(sensorInfo.getName())) {
            setActive(active);
        } // otherwise, ignore!
    }

    private void updateSubtitle() {
        // Uses the set point sensor's unit, which is stored in minLabel.
        subtitle = formatDecimal("%s%s", minLabel, setPoint);
    }

    private void updateValueLabel() {
        valueLabel = formatDecimal("%s%s", temperatureLabel, temperature);
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    Double getMaxValue() {
        return maxValue;
    }

    @Nullable
    Double getMinValue() {
        return minValue;
    }

    @Nullable
    ReactiveValueSensor getSetPointSensor() {
        return sensor;
    }

    @Nullable
    @Override
    public SensorInfo getPrimaryDevice() {
        return sensor;
    }

    @Nullable
    Double getSetPointValue() {
        return setPoint;
    }

    /** Sends a new set point value to the sensor */
    void applySetPoint(Double value) {
        // Needs a bound sensor. A null task means nothing was sent, so the tile stays inactive.
        Completable task = sensor.sendValue(value);
        if (task != null) {
            applySetPointState(sensor, true);
            task.subscribe(
                    () -> applySetPointState(sensor, false),
                    throwable -> {
                        applySetPointState(sensor, false);
                        timber.log.Timber.e(throwable);
                    }
            );
        }
    }

    /**
     * Empty hook run after the set point or a bound changes.
     */
    void onValuesChanged() {

    }

    boolean isValid() {
        // Distinct bounds are also required, so a subclass can divide by maxValue - minValue.
        return sensor != null && minValue != null && maxValue != null && setPoint != null && !minValue.equals(maxValue);
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Both labels start empty so getValueText() shows "unknown" until both sensors have reported.
        valueLabel = "";
        addValueConsumer("Temperature", this::bindTemperatureSensor);
        subtitle = "";
        addValueConsumer("SetPoint", this::bindSetPointSensor);
    }

    @Override
    public String getValueText() {
        if (valueLabel.length() > 0 && getSubtitle().length() > 0) {
            return String.format(SUBTITLE_FORMAT, valueLabel, getSubtitle());
        }
        return getContext().getString(R.string.unknown);
    }
}
