/*
 * Shared state for heater items. onTargetSet subscribes to the heater's pinned flag, delete
 * permission and connected sensor URIs. Each URI list is resolved to SensorInfo objects and sorted
 * by class name into temperature, set-point and on/off slots, whose value and unit streams update
 * the fields that the subtitle formats. Setters store a value and notify data binding, and
 * toggleSwitch pins or unpins the heater.
 */
package com.daldalix.ui.session.client.myhome;

import android.graphics.drawable.Drawable;

import androidx.databinding.Bindable;

import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.device.heater.HeaterSensorAssignment;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtil;
import com.daldalix.ui.session.client.SensorViewModelBase;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;
import java.util.Collection;
import java.util.List;

abstract class HeatingItemBase extends SensorViewModelBase<HeaterSensorAssignment, SessionView>
{
    /**
     * Default size of 40, which is also the set-point slider's maximum in HeatingControlItem.
     */
    public static final int DEFAULT_SIZE = 40;

    public interface SensorsCallback
    {
        void onSensorsLoaded(final List<SensorInfo> sensors);
    }
    /**
     * Follows the heater's delete permission through setEnabled.
     */
    private volatile boolean enabled = false;

    /**
     * Optional; when it is null, onSensorsChanged skips the notification.
     */
    private SensorsCallback sensorsCallback;
    private volatile boolean switchOn = false;
    private volatile int textSize = 20;

    private volatile ReactiveValueSensor temperatureSensor;
    private volatile double temperature = 0.0;
    /**
     * Both units start as a bare degree sign until their measuring-unit streams emit.
     */
    private volatile String temperatureUnit = "°";

    private volatile ReactiveValueSensor setPointSensor;
    private volatile double setPoint = 0.0;
    private volatile String setPointUnit = "°";

    private volatile SensorInfo onOffSensor;

    public double roundToTenth(double temperature)
    {
        // Scales by 10, rounds half up to a long and scales back: 21.46 becomes 214.6, then 215,
        // then 21.5, while 21.44 gives 21.4.
        return Math.round(temperature * 10) / 10.0;
    }

    private void onSensorsChanged(Collection<URI> sensorUris)
    {
        // All three slots are cleared first, so a sensor missing from the new list leaves its slot
        // null and its has-check false.
        this.temperatureSensor = null;
        this.onOffSensor = null;
        this.setPointSensor = null;

        DeviceManager dm = getSession().getSessionClient().getDeviceManager();

        // Each URI becomes a SensorInfo through the device manager, in the collection's order.
        List<SensorInfo> sensors = CollectionUtil.map(sensorUris, dm::getSensor);

        for (final SensorInfo sensor : sensors)
        {
            // Class names not listed here are ignored but still reach the callback; if two sensors
            // share a listed class, the later one ends up in the field.
            switch (sensor.getClassName())
            {
                case "bsc.api.modules.core.model.sensor.value.TempSensor":
                {
                    // Relies on a sensor with this class name being a ReactiveValueSensor; any
                    // other type fails the cast.
                    this.temperatureSensor = (ReactiveValueSensor) sensor;
                    // Value and unit streams both end in notifyValuesChanged, so the subtitle
                    // follows either one.
                    onDisposeCascade(
                            this.temperatureSensor.getValue2()
                                    .subscribe(this::setTemperature),
                            this.temperatureSensor.getMeasuringUnit()
                                    .subscribe(this::setTemperatureUnit)
                    );
                    break;
                }
                case "bsc.api.modules.core.model.sensor.value.SetPointSensor":
                {
                    this.setPointSensor = (ReactiveValueSensor) sensor;
                    onDisposeCascade(
                            this.setPointSensor.getValue2()
                                    .subscribe(this::setSetPoint),
                            this.setPointSensor.getMeasuringUnit()
                                    .subscribe(this::setSetPointUnit)
                    );
                    break;
                }
                case "bsc.api.modules.core.model.sensor.state.on.SwitchOn":
                {
                    // Only stored: the switch state comes from the pinned flag, not from this
                    // sensor.
                    this.onOffSensor = sensor;
                    break;
                }
            }
        }

        // The callback gets the full resolved list, including sensors of unlisted classes.
        if(this.sensorsCallback != null)
        {
            this.sensorsCallback.onSensorsLoaded(sensors);
        }
    }

    private void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    private void setTemperatureUnit(String temperatureUnit)
    {
        this.temperatureUnit = temperatureUnit;
        notifyValuesChanged();
    }

    /**
     * Every value and unit change refreshes the text that shows them: the subtitle (the detail's
     * header) and the status (the heaters row).
     */
    private void notifyValuesChanged()
    {
        notifyPropertyChanged(BR.subtitle);
        notifyPropertyChanged(BR.status);
    }

    private void setSetPointUnit(String setPointUnit)
    {
        this.setPointUnit = setPointUnit;
        notifyValuesChanged();
    }

    private void setSetPoint(double setPoint)
    {
        this.setPoint = setPoint;
        notifyValuesChanged();
    }

    private void setTemperature(double temperature)
    {
        this.temperature = temperature;
        notifyValuesChanged();
    }

    private void setSwitchOn(boolean switchOn)
    {
        this.switchOn = switchOn;
        notifyPropertyChanged(BR.switchOn);
    }

    boolean isEnabled()
    {
        return enabled;
    }

    boolean isConfigured()
    {
        // Configured only with all three sensors; the card's on and off views switch on this.
        return this.hasTemperatureSensor()
                && this.hasOnOffSensor()
                && this.hasSetPointSensor();
    }

    @Override
    protected void onTargetSet(HeaterSensorAssignment heater)
    {
        super.onTargetSet(heater);

        // The connected-URI stream drives onSensorsChanged, so each emission rebuilds the sensor
        // fields.
        onDisposeCascade(
                heater.isPinned()
                        .subscribe(this::setSwitchOn),
                heater.isDeleteAllowedObservable()
                        .subscribe(this::setEnabled),
                heater.getConnectedUris()
                        .subscribe(this::onSensorsChanged));
    }

    @Bindable
    public int getTextSize()
    {
        return textSize;
    }

    @Bindable
    public void setTextSize(int textSize)
    {
        this.textSize = textSize;
        // Notifies textSize so bound views read the new size.
        notifyPropertyChanged(BR.textSize);
    }

    public Drawable getIcon()
    {
        // Loads the heating drawable and tints it with the active color on each call.
        Drawable icon = getContext().getDrawable(R.drawable.ic_heating);
        icon.setTint(getColor(R.color.active));
        return icon;
    }

    @Bindable
    public boolean isSwitchOn()
    {
        return switchOn;
    }

    public SensorInfo getOnOffSensor()
    {
        return onOffSensor;
    }

    public SensorInfo getTemperatureSensor()
    {
        return temperatureSensor;
    }

    public SensorInfo getSetPointSensor()
    {
        return setPointSensor;
    }

    public boolean hasTemperatureSensor()
    {
        return temperatureSensor != null;
    }

    public boolean hasSetPointSensor()
    {
        return setPointSensor != null;
    }

    public boolean hasOnOffSensor()
    {
        return onOffSensor != null;
    }

    @Bindable
    public double getTemperature()
    {
        return temperature;
    }

    @Bindable
    public String getSubtitle()
    {
        // Both values are rounded to a tenth; a temperature of 21.46 and a set point of 22 with
        // unit °C give "21.5 °C /22.0 °C".
        return roundToTenth(temperature) + " " + temperatureUnit + " /" + roundToTenth(setPoint) + " " + setPointUnit;
    }

    @Bindable
    public int getDefaultSize()
    {
        return DEFAULT_SIZE;
    }

    @Bindable
    public void toggleSwitch(boolean isOn)
    {
        // On pins the heater and off unpins it; the pinned list's change notifies switchOn.
        switchOn = isOn;
        if (switchOn)
        {
            getTarget().pin();
        }
        else
        {
            getTarget().unpin();
        }
    }

    public void setSensorsCallback(SensorsCallback sensors)
    {
        this.sensorsCallback = sensors;
    }
}
