package com.daldalix.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.device.base.ReactiveValueSensor;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * A ValueRangeTracker subscribes to a {@link com.daldalix.model.device.base.ReactiveValueSensor}
 * and keeps track of said sensor's values.
 */
public class ValueRangeTracker implements Disposable {

    private volatile double value, min, step;

    private final Runnable onChange;

    private final DisposableBag subscriptions;


    public ValueRangeTracker(@NonNull ReactiveValueSensor valueSensor, @Nullable Runnable onChange) {
        this.onChange = onChange;
        subscriptions = new DisposableBag(this);
        subscriptions.addAll(
                valueSensor.getMaxValue().subscribe(this::setValue),
                valueSensor.observeMin().subscribe(this::setMin),
                valueSensor.observeStep().subscribe(this::setStep));
    }


    private void notifyChange() {
        if (onChange != null) {
            // Listener failures are logged and swallowed so that one bad listener cannot break the
            // subscription stream.
            try {
                onChange.run();
            } catch (Exception e) {
                Timber.e("Exception in onChangeRunnable!");
            }
        }
    }


    private void setValue(double value) {
        this.value = value;
        notifyChange();
    }


    private void setMin(double min) {
        this.min = min;
        notifyChange();
    }


    private void setStep(double step) {
        this.step = step;
        // A zero step would divide by zero in indexOf, so it is replaced by 1.
        if (step == 0) {
            this.step = 1;
        }
        notifyChange();
    }


    /**
     * @return the index of the current position.
     */
    public int getIndex() {
        return indexOf(value);
    }


    public double getValue() {
        return value;
    }


    public double getMin() {
        return min;
    }


    public double getStep() {
        return step;
    }


    public double valueAt(int index) {
        return min + (index * step);
    }


    public int indexOf(double value) {
        // The input is clamped to [min, max] (value holds the sensor's maximum) before rounding to a
        // step index. Example:
        // min 10, step 5, value 30, input 22 gives round(12/5) = 2.
        return (int) Math.round((Math.min(this.value, Math.max(min, value)) - min) / step);
    }


    @Override
    public void dispose() {
        subscriptions.dispose();
    }


    @Override
    public boolean isDisposed() {
        return subscriptions.isDisposed();
    }
}
