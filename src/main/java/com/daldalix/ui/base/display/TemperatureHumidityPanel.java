/*
 * Shows a temperature and a humidity reading as one "temperature/humidity" text, with the
 * temperature also driving a level. initialize registers two consumers. Each binding stores its
 * sensor's unit and subscribes to its values, and the setters format the text and notify the view.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

/** Display strategy for devices reporting the current temperature and humidity */
public class TemperatureHumidityPanel<VM extends ItemViewModel<Device2, ModelScreen>> extends SensorConsumerTile<VM> {

    private volatile String temperatureText;
    private volatile String humidityText;
    protected String temperatureName;
    protected String humidityName;

    TemperatureHumidityPanel(@NonNull VM itemViewModel) {
        super(itemViewModel);
    }

    private void bindTemperatureSensor(ReactiveValueSensor sensor) {
        // The unit is stored only here, at binding time.
        temperatureName = CollectionUtils.unwrap(sensor.getMeasuringUnit());
        getDisposables().put("Temperature",
                sensor.getValue2()
                        .subscribe(this::setTemperatureValue)
        );
    }

    private void bindHumiditySensor(ReactiveValueSensor sensor) {
        humidityName = CollectionUtils.unwrap(sensor.getMeasuringUnit());
        getDisposables().put("Humidity",
                sensor.getValue2()
                        .subscribe(this::setHumidityValue)
        );
    }

    private void setTemperatureValue(Double value) {
        // A null temperature leaves the previous text and level unchanged.
        if (value == null) {
            return;
        }
        temperatureText = formatDecimal("%s%s", temperatureName, value);
        setLevel(toLevel(value));
        notifyChange();
    }

    private void setHumidityValue(Double value) {
        humidityText = formatDecimal("%s%s", humidityName, value);
        notifyChange();
    }

    /** Converts a temperature value between 10 and 30 into a level between 0.0 and 1.0 */
    private float toLevel(@NonNull Double value) {
        // Maps 10..30 linearly and clamps values outside that range: 22 gives (22-10)/20 = 0.6, 5
        // gives 0 and 35 gives 1.
        return Math.max(0, Math.min(1.0f, (value.floatValue()-10.0f)/20.0f));
    }

    @Override
    protected void initialize() {
        super.initialize();

        temperatureText = "";
        addValueConsumer("Temperature", this::bindTemperatureSensor);
        humidityText = "";
        addValueConsumer("Humidity", this::bindHumiditySensor);
    }

    @Override
    public String getValueText() {
        // Both readings must have arrived; until then the tile reads unknown.
        if (temperatureText.length() > 0 && humidityText.length() > 0) {
            return String.format("%s/%s", temperatureText, humidityText);
        }
        return getContext().getString(R.string.unknown);
    }
}
