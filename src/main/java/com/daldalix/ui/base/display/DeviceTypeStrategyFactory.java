/*
 * Maps a device type to a concrete display strategy. DeviceDisplayStrategy.create uses it as the
 * fallback when the catalogue sensor kind yields no strategy. Several types share one class, and
 * the default case means it never returns null.
 */
package com.daldalix.ui.base.display;

import androidx.annotation.NonNull;

import bsc.api.Enumerations;

import com.daldalix.model.device.base.Device2;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

public class DeviceTypeStrategyFactory {

    public static <VM extends ItemViewModel<Device2, ModelScreen>>
    DeviceDisplayStrategy<VM> createStrategy(final @NonNull Enumerations.DeviceType deviceType,
                                             final @NonNull ItemViewModel itemViewModel)
    {
        switch (deviceType) {
            case HeaterControl:
                return new HeatingTile(itemViewModel);

            case AlarmRelay:
                return new AlarmSensorTile<>(itemViewModel);

            case ActorContainer:
                return new ActorContainerTile<>(itemViewModel);

            case TempSetPointHumidity:
            case TempSetPoint:
                return new ThermostatPanel<>(itemViewModel);

            case TempHumidity:
                return new TemperatureHumidityPanel<>(itemViewModel);

            case JalousiePriority:
                return new JalousiePanel<>(itemViewModel);

            case GenericDetection:
                return StateActorTile.createMotionDetection(itemViewModel);

            // Both brightness types share the slider tile labelled "Brightness"; the two dimmer
            // types below use the label "Dimmer".
            case BrightnessVoltage:
            case GenericBrightness:
                return new DimmerSliderTile<>("Brightness", itemViewModel);

            case DimmerPriority:
            case GenericDimmer:
                return new DimmerSliderTile<>("Dimmer", itemViewModel);

            case GenericOpen:
                return StateActorTile.createOpen(itemViewModel);

            // Every type not listed above gets the createOn tile.
            default:
                return StateActorTile.createOn(itemViewModel);
        }
    }
}
