/*
 * Drives a slider row for a value sensor. onSensorBound wires a range tracker that maps slider
 * indexes to values, a preset store, and subscriptions to the sensor's unit and value streams;
 * each incoming value updates the shown text and position. When tracking stops, refreshValue shows
 * a refreshing text and submits the slider value to a 500 ms debouncer. Its callback stores a
 * preset for values away from the range ends and sends the value, keeping the row active until the
 * send completes or fails. Methods that read sliderScale or sensor need onSensorBound to have run
 * first.
 */
package com.daldalix.ui.session.client;

import android.widget.SeekBar;

import androidx.databinding.Bindable;

import com.daldalix.model.executor.ExecutorEntry;
import com.daldalix.model.executor.ValueSensorEntry;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.Debouncer;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.PresetValueStore;
import com.daldalix.support.ValueRangeTracker;
import com.daldalix.support.ViewBindings;

import io.reactivex.Observable;
import io.reactivex.Completable;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

import timber.log.Timber;

@EBean
public class SensorValueViewModel extends SensorViewModel {
    /**
     * Only the last value submitted within 500 ms reaches onDebouncedValue.
     */
    private final Debouncer<Double> debouncer = new Debouncer<>(500L, this::onDebouncedValue);
    private ReactiveValueSensor sensor;
    private ValueRangeTracker sliderScale;
    /**
     * Null until the first value arrives or the slider moves; while null, the state text reads
     * unknown and the progress is 0.
     */
    private Double sliderValue;
    /**
     * Index of the last value received from the sensor, not of the slider's current position.
     */
    private int progress;
    private String unitSymbol = "";
    private PresetValueStore presetStore;
    private String displayText;

    /**
     * Sets the unit of measurement of the sensor.
     *
     * @param unit Short form of the unit of measurement.
     */
    private void setUnitSymbol(String unit) {
        unitSymbol = unit;
        updateDisplayText();
        notifyPropertyChanged(BR.unit);
    }

    private void updateDisplayText() {
        if (sliderValue != null) {
            displayText = DeviceHelper.formatValue(sliderValue, sliderScale.getStep(), unitSymbol);
        } else {
            displayText = getString(R.string.unknown);
        }
    }

    @Override
    boolean hasState() {
        // The state text shows only while the sensor is inactive.
        return !isActive();
    }

    @Override
    @Bindable
    public String getSubtitle() {
        return getState();
    }

    /**
     * Register the sensor implementation.
     */
    @Override
    void onSensorBound() {
        super.onSensorBound();

        sensor = (ReactiveValueSensor) getSensor();
        // The tracker's change callback rebinds the unit.
        sliderScale = new ValueRangeTracker(sensor, () -> notifyPropertyChanged(BR.unit));
        presetStore = new PresetValueStore(getContext(), sensor);

        onDisposeCascade(
                sliderScale,
                sensor.getMeasuringUnit().subscribe(this::setUnitSymbol),
                sensor.getValue().subscribe(this::onValueReceived));
    }

    @Override
    public void onStopTracking(SeekBar seekBar) {
        refreshValue(sliderValue);
    }

    /**
     * Convert a value for slider index.
     *
     * @param index Index of slider.
     * @return Converted value
     */
    @Override
    public double convertToValue(int index) {
        return sliderScale.valueAt(index);
    }

    /**
     * Convert a sensor value to an index.
     *
     * @param value Value to convert
     * @return Converted index
     */
    @Override
    public int roundToInt(double value) {
        return sliderScale.indexOf(value);
    }

    @Override
    @Bindable
    public void setProgress(int progress) {
        // Moving the slider only changes the local value and text, and nothing is sent until
        // onStopTracking.
        sliderValue = convertToValue(progress);
        displayText = DeviceHelper.formatValue(sliderValue, sliderScale.getStep(), unitSymbol);
        notifyPropertyChanged(BR.progress);
    }

    /** The slider's position, as the sensor row binds it: the index of the value shown. */
    @Override
    @Bindable
    public int getProgress() {
        return sliderValue == null ? 0 : roundToInt(sliderValue);
    }

    @Override
    @Bindable
    public int getSubtitleVisibility() {
        return ViewBindings.toVisibility(isActive());
    }

    @Override
    public String formatValue(Object value) {
        if (null == value) {
            return "";
        }

        // A value that is not a Number formats as an empty string, the same as null.
        return value instanceof Number ? DeviceHelper.formatValue(((Number) value).doubleValue(), sliderScale.getStep(), unitSymbol) : "";
    }

    @Override
    public ExecutorEntry createValueModel(Object value, int index) {
        // The cast unboxes value as a Double, so it expects a Double here.
        return new ValueSensorEntry(this.getSensor().getUri(), (double) (value), index, getSession().getCurrentUri());
    }

    @Override
    public Observable<Boolean> observeActive() {
        // The one sensor class named here is reported inactive with a single false emission; every
        // other sensor follows its own active stream.
        if(getValueSensor().getClassName().equals("bsc.api.modules.core.model.sensor.value.TempSensor")){
            return Observable.just(false);
        } else{
            return getValueSensor().isSensorActive();
        }
    }

    ReactiveValueSensor getValueSensor(){
        return sensor;
    }

    @Override
    @Bindable
    public int getMinValue() {
        // Returns the index saved by onValueReceived; getValue converts it back, giving the value
        // at the index nearest the last received value.
        return progress;
    }

    @Override
    public Object getValue() {
        return convertToValue(getMinValue());
    }

    @Override
    @Bindable
    public int getMaxValue() {
        // The tracker's getIndex supplies the slider's upper bound.
        return sliderScale.getIndex();
    }

    @Background
    void refreshValue(double value) {
        // The text and progress bindings refresh before activate, so the row shows the refreshing
        // text at once.
        displayText = getString(R.string.refreshing);
        notifyPropertyChanged(BR.displayText);
        notifyPropertyChanged(BR.progress);

        activate();
        // The debouncer receives the sliderValue field as setProgress last wrote it.
        debouncer.submit(sliderValue);
    }

    @Override
    @Bindable
    public String getState() {
        return displayText;
    }

    void onDebouncedValue(Double value) {
        // nothing to do
        if (null == value) {
            return;
        }

        // Values that fail passesTrigger are dropped before any preset is stored or value sent.
        if (!passesTrigger(value)) {
            return;
        }

        // strip min and max values
        if (value > sliderScale.getMin() + PresetValueStore.STEP && value < (sliderScale.getValue() - PresetValueStore.STEP)) {
            // Reached only for values more than one step inside each end. For example, with a
            // minimum of 0, an upper value of 100 and a step of 1, 50 is stored while 0.5 and 99.5
            // are not; either way the value is still sent.
            presetStore.setPresetValue(value.floatValue());
        }

        Completable task = sensor.sendValue(value);
        // A null task means nothing was sent, so the row's active state is left as it is.
        if (null != task) {
            activate();

            // Deactivation follows both completion and failure, so the row does not stay active
            // after a failed send.
            task.subscribe(this::deactivate, e -> {
                deactivate();
                Timber.e(e);
            });
        }
    }

    /**
     * Update the displayed value and the slider position.
     *
     * @param value Value reported by the sensor.
     */
    public void onValueReceived(Double value) {
        sliderValue = value;
        // progress follows the received value, so getMinValue and getValue track the sensor rather
        // than the slider.
        progress = roundToInt(value);
        updateDisplayText();
        notifyPropertyChanged(BR.unit);
    }


    @Override
    @Bindable
    public int getSeekBarVisibility() {
        return ViewBindings.toVisibility(isActive());
    }

}
