/*
 * Shows a sun intensity sensor as one line of text built from its hemisphere and east, south and
 * west readings. onSensorBound subscribes to five sensor streams, each setter stores its value and
 * notifies BR.value, and getState assembles the text from whatever is stored. It offers no value
 * or value model of its own.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import bsc.api.modules.core.model.sensor.SunIntensitySensor;

import com.daldalix.model.executor.ExecutorEntry;
import com.daldalix.model.device.base.ReactiveSunIntensitySensor;
import com.daldalix.resources.BR;

import io.reactivex.Observable;

import org.androidannotations.annotations.EBean;

/**
 * Display the current sun intensity.
 */
@EBean
public class SunIntensityViewModel extends SensorViewModel {
    /**
     * The fields stay null until the sensor emits them. getState returns an empty text until all but the label are set.
     */
    private String label;
    private SunIntensitySensor.Hemisphere hemisphere;
    private Double eastIntensity;
    private Double westIntensity;
    private Double southIntensity;

    SunIntensityViewModel() {}

    @Override
    public Observable<Boolean> observeActive() {
        // Reads the inherited sensor field, not the local cast made in onSensorBound.
        return sensor.isSensorActive();
    }

    @Override
    void onSensorBound() {
        super.onSensorBound();

        ReactiveSunIntensitySensor sensor = (ReactiveSunIntensitySensor) getSensor();
        // Each subscription goes to onDisposeCascade; the measuring unit lands in label, which
        // getState does not use.
        onDisposeCascade(
                sensor.getHemisphere().subscribe(this::setHemisphere),
                sensor.getIntensityEast().subscribe(this::setEastIntensity),
                sensor.getIntensitySouth().subscribe(this::setSouthIntensity),
                sensor.getIntensityWest().subscribe(this::setWestIntensity),
                sensor.getMeasuringUnit().subscribe(this::setLabel)
        );
    }

    private void setEastIntensity(Double eastIntensity) {
        this.eastIntensity = eastIntensity;
        // All five setters notify the same BR.value property, so any single reading redraws the
        // whole text.
        notifyPropertyChanged(BR.value);
    }

    private void setHemisphere(SunIntensitySensor.Hemisphere hemisphere) {
        this.hemisphere = hemisphere;
        notifyPropertyChanged(BR.value);
    }

    private void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.value);
    }

    private void setSouthIntensity(Double southIntensity) {
        this.southIntensity = southIntensity;
        notifyPropertyChanged(BR.value);
    }

    private void setWestIntensity(Double westIntensity) {
        this.westIntensity = westIntensity;
        notifyPropertyChanged(BR.value);
    }

    @Override
    public String formatValue(Object rawValue) {
        // Returns empty whatever rawValue is; the shown text comes from getState.
        return "";
    }

    @Override
    public ExecutorEntry createValueModel(Object rawValue, int id) {
        // No executor entry is built for this sensor, so null is returned for any input.
        return null;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public String getState() {
        if (hemisphere == null || eastIntensity == null || southIntensity == null || westIntensity == null) {
            return "";
        }
        String s = "";

        //prefix
        s += "H:";
        // A hemisphere other than NORTH or SOUTH adds nothing after "H:", so the text runs
        // straight into the east label.
        if (hemisphere.equals(SunIntensitySensor.Hemisphere.NORTH)) {
            s += "N,";
        } else if (hemisphere.equals(SunIntensitySensor.Hemisphere.SOUTH)) {
            s += "S,";
        }

        //east
        s += getStringOrEmpty(R.string.sensor_SunIntensitySensor_intensityEast) + ":" + Math.round(eastIntensity) + ",";

        //south
        s += getStringOrEmpty(R.string.sensor_SunIntensitySensor_intensitySouth) + ":" + Math.round(southIntensity) + ",";

        //west
        s += getStringOrEmpty(R.string.sensor_SunIntensitySensor_intensityWest) + ":" + Math.round(westIntensity);

        return s;
    }
}
