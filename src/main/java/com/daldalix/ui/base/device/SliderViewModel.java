/*
 * Maps an integer seek bar onto a real value range with a fixed step, and reports the chosen value
 * when the user releases the bar. setup stores the range, step, start and listener, and
 * setProgress converts bar positions into values while the user drags. When a sensor URI is given,
 * subscriptions to the sensor's value and unit move the bar and set the unit text.
 */
package com.daldalix.ui.base.device;

import android.widget.SeekBar;

import androidx.databinding.Bindable;

import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.resources.BR;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.functions.Consumer;
import org.androidannotations.annotations.EBean;

import timber.log.Timber;

import java.net.URI;

@EBean
public class SliderViewModel extends BaseViewModel<BaseScreen> {

    private String name;
    private String unit = "";
    private Double value = 0.0;
    private int min;
    private int max;
    private int progress;
    private Double step = 1.0;
    private Consumer<Double> listener;


    @Bindable
    public int getMax() {
        // Gives the number of bar positions: with min 10, max 30 and step 0.5, (30 - 10) / 0.5
        // gives 40.
        return (int) ((max - min) / step.doubleValue());
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    @Bindable
    public void setProgress(final int progress) {
        this.progress = progress;
        // Inverse of getMax's scale: position 7 with step 0.5 and min 10 gives 13.5.
        value = (progress * step) + min;
        notifyPropertyChanged(BR.progress);
        notifyPropertyChanged(BR.valueText);
    }

    @Bindable
    public String getValueText() {
        // Fractional steps show one decimal, so 13.46 becomes 13.5; whole steps cut the value to
        // an int, so 13.9 shows as 13. The space before the unit stays trailing when the unit is
        // empty.
        if (step < 1) {
            return (double) Math.round(value * 10d) / 10d + " " + unit;
        } else {
            return String.valueOf(value.intValue()) + " " + unit;
        }
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void onSeekFinished(final SeekBar seekBar) {
        // Reports only on release, using the last value set by setProgress or by the sensor.
        notifyListener(this.value);
    }

    private void notifyListener(final double value) {
        if (listener != null) {
            try {
                listener.accept(value);
            } catch (Exception exception) {
                Timber.e(exception, "Exception in listener");
            }
        }
    }

    private void updateValue(final double aDouble) {
        // A sensor value of 14 with min 10 and step 0.5 puts the bar at position 8.
        this.progress = (int) ((aDouble - min) / step.doubleValue());
        this.value = aDouble;
        notifyPropertyChanged(BR.progress);
    }

    private void setUnit(String unit) {
        this.unit = unit;
    }

    void setup(final String name, final int min, final int max, final int startValue,
               final Double stepping, final URI valueUri, final Consumer<Double> listener) {
        this.name = name;
        this.min = min;
        this.max = max;
        // Uses the stepping argument because step is only assigned on the next line.
        this.progress = (int) ((startValue - min) / stepping.doubleValue());
        this.step = stepping;
        this.listener = listener;
        this.value = (double) startValue;


        if (valueUri == null) {
            return;
        }


        // Follow the sensor's unit and value while the dialog is shown
        final ReactiveValueSensor val = (ReactiveValueSensor) getSession().getSessionClient().getDeviceManager().getSensor(valueUri);
        // Both subscriptions are passed to onDisposeCascade; the value feed moves the bar and the
        // unit feed sets the text after the number.
        onDisposeCascade(val.getMeasuringUnit().subscribe(this::setUnit), val.getValue2().subscribe(this::updateValue));
    }
}
