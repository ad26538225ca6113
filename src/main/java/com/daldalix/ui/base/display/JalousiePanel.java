/*
 * Shows a blind's position as text and as an inverted level, and its movement direction as an
 * icon. initialize registers consumers that bind the position sensor (value, bounds, unit) and the
 * direction sensor. Each incoming value is stored in a volatile field, the text and level that
 * depend on it are recomputed, and the view is notified. A click opens a slider dialog whose
 * chosen values pass through a Debouncer with a 500 ms delay before sendPosition writes them to
 * the sensor.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.core.model.sensor.state.UpSensor;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.Debouncer;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.base.device.SliderDialogFragment;
import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

/** Display strategy for a jalousie with a position slider and a direction icon */
public class JalousiePanel<VM extends ItemViewModel<Device2, ModelScreen>> extends SensorConsumerTile<VM> {

    /**
     * Position and its bounds stay null until their streams report; updatePosition and onUpdate
     * wait for all three.
     */
    @Nullable
    private volatile Double currentValue;
    @Nullable
    private volatile Double minValue;
    @Nullable
    private volatile Double maxValue;
    private volatile Enum<UpSensor.State> direction;
    private String label;
    private volatile String text;
    /**
     * Set when the position sensor binds; sendPosition and getPrimaryDevice read it.
     */
    private volatile ReactiveValueSensor sensor;


    /**
     * Slider values go through this Debouncer with a 500 ms delay before sendPosition is called.
     */
    private final Debouncer<Double> slider = new Debouncer<>(500L, this::sendPosition);

    JalousiePanel(@NonNull VM itemViewModel) {
        super(itemViewModel);
    }

    private void bindJalousieSensor(ReactiveValueSensor sensor) {
        this.sensor = sensor;

        // The four subscriptions are kept under the key "Jalousie" in the panel's disposables.
        getDisposables().put("Jalousie", new CompositeDisposable(
                sensor.getValue2()
                        .subscribe(this::setCurrentValue),
                sensor.getMaxValue()
                        .subscribe(this::setMaxValue),
                sensor.getMinValue()
                        .subscribe(this::setMinValue),
                sensor.getMeasuringUnit()
                        .subscribe(this::setLabel)
        ));
    }

    private void bindDirectionSensor(ReactiveStateSensor sensor) {
        getDisposables().put("Direction",
                sensor.getState()
                        .subscribe(this::setDirection)
        );
    }

    private void setMinValue(Double minValue) {
        this.minValue = minValue;
        updatePosition();
        notifyChange();
    }

    private void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
        updatePosition();
        notifyChange();
    }

    private void setDirection(Object value) {
        // The direction stream delivers an untyped value, so it is cast to the UpSensor state
        // enum.
        direction = (Enum<UpSensor.State>)value;
        notifyChange();
    }

    private void setCurrentValue(Double currentValue) {
        this.currentValue = currentValue;
        updateText();
        updatePosition();
        notifyChange();
    }

    private void setLabel(String label) {
        this.label = label;
        // The text needs a position, so a unit that arrives first is only stored, and
        // setCurrentValue uses it later through updateText.
        if (currentValue != null) {
            updateText();
        }
        notifyChange();
    }

    private void updateText() {
        // A position equal to a bound is shown with that bound's own string instead of a number; a
        // null bound never matches.
        if (currentValue.equals(minValue)) {
            text = getContext().getString(R.string.sensor_Jalousie_minvalue);
        } else if (currentValue.equals(maxValue)) {
            text = getContext().getString(R.string.sensor_Jalousie_maxvalue);
        } else {
            // Formats through the override below, so label "%" and value 42.6 give "43%".
            text = formatDecimal("%s%s", label, currentValue);
        }
    }

    /** The level is inverted: the minimum value is shown as a full level. */
    private void updatePosition() {
        // Skipped when any value is missing or the bounds are equal, which would divide by zero.
        // For example, position 25 in 0..100 gives 0.25 and a level of 0.75.
        if (currentValue != null && minValue != null && maxValue != null && !minValue.equals(maxValue)) {
            float value = (float)((currentValue - minValue) / (maxValue - minValue));
            setLevel(1.0f - value);
        }
    }

    /** Sends a new position to the jalousie sensor */
    protected void sendPosition(Double value) {
        Completable task = sensor.sendValue(value);
        if (task != null) {
            task.subscribe(
                    () -> {},
                    throwable -> timber.log.Timber.e(throwable, "Jalousie Update failed")
            );
        }
    }

    /**
     * Shows a {@link SliderDialogFragment}, which allows users to enter a value in the sensor's
     * valid range.
     */
    @Override
    protected void onUpdate() {
        if (currentValue != null && maxValue != null && minValue != null) {
            // The dialog opens only once the position and both bounds are known, and the chosen
            // values go to the debouncer.
            SliderDialogFragment.show(getName(), sensor, getScreen(), slider::submit);
        }
    }


    @Override
    protected String formatDecimal(String format, String label, Double value) {
        // Rounds to a whole number and places it before the label, the reverse of the argument
        // order.
        return String.format(format, Math.round(value), label);
    }

    @Nullable
    @Override
    public SensorInfo getPrimaryDevice() {
        return sensor;
    }

    /** Use a custom icon for this panel that shows the direction the blind is moving */
    @Override
    public Drawable getIcon2() {
        if (direction == null) {
            return null;
        }
        // Only UP and DOWN have icons, tinted white; any other state shows no icon.
        if (direction.equals(UpSensor.State.UP)) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_shutter_up_2);
            drawable.setTint(getContext().getResources().getColor(R.color.white));
            return drawable;
        } else if (direction.equals(UpSensor.State.DOWN)) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_shutter_down_4);
            drawable.setTint(getContext().getResources().getColor(R.color.white));
            return drawable;
        }
        return null;
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Empty until a position arrives, and getValueText treats empty as unknown.
        text = "";
        addValueConsumer("Jalousie", this::bindJalousieSensor);
        addStateConsumer("Direction", this::bindDirectionSensor);
        updatePosition();
    }

    @Override
    public String getValueText() {
        if (text.length() > 0) {
            return text;
        }
        return getContext().getString(R.string.unknown);
    }
}
