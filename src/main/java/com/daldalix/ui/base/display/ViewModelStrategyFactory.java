/*
 * Chooses a display strategy from the sensor kind string in the catalogue definition for the
 * device's current reference ID. It returns null when the reference ID, the definition or the
 * sensor kind is missing, or when the kind matches no constant, and DeviceDisplayStrategy.create
 * then falls back to the device-type factory. The kind strings are compared exactly.
 */
package com.daldalix.ui.base.display;

import androidx.annotation.NonNull;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import java.util.Objects;

class ViewModelStrategyFactory {
    /**
     * These must be compile-time constants so they can serve as case labels in the string switch
     * below.
     */
    private static final String buttonKind = "button";
    private static final String multibuttonKind = "multibutton";
    private static final String doubleRockerKind = "double rocker";

    private static final String energyBowKind = "energy bow";
    private static final String genericBinaryKind = "generic binary state";
    private static final String genericDetectionKind = "generic detection";
    private static final String presenceDetectionKind = "presence detection";

    private static final String relayKind = "relay";
    private static final String setPointTempKind = "set point temp";
    private static final String tempDetectionKind = "temp detection";

    private static final String windowKind = "window";
    private static final String windowAlarmKind = "window alarm";
    private static final String doubleRelayKind = "double relay";

    @SuppressWarnings("unchecked")
    static <VM extends ItemViewModel<Device2, ModelScreen>>
    DeviceDisplayStrategy<VM> createStrategy(
            final @NonNull Device2 device,
            final @NonNull ItemViewModel itemViewModel)
    {
        Objects.requireNonNull(device);
        Objects.requireNonNull(itemViewModel);
        Objects.requireNonNull(itemViewModel.getSession());

        // Reads the value the reference-ID stream currently holds instead of waiting for an
        // emission, so a device whose ID has not arrived yet gets no strategy here.
        final String referenceId = CollectionUtils.currentValue(device.getReferenceId());
        if (referenceId == null) {
            timber.log.Timber.w("createDisplayStrategy: device's reference ID is null -- aborting!");
            return null;
        }

        // The definition is looked up through the app model reached from the session's context.
        DeviceDefinition deviceDefinition = DefaultAppModel
                .getInstance(itemViewModel.getSession().getScreenContext().getContext())
                .getDataStore()
                .findDefinition(referenceId);

        if (deviceDefinition == null) {
            timber.log.Timber.w("createDisplayStrategy: pairing spec for reference ID '%s' not found -- aborting!", referenceId);
            return null;
        }

        final String sensorKind = deviceDefinition.getSensorKind();
        if (sensorKind == null) {
            return null;
        }

        // A string switch compares with equals, so case and spacing must match exactly; "Button"
        // or "window " would fall through to the default.
        switch (sensorKind) {
            case buttonKind:
                return StateActorTile.createButton(itemViewModel);
            case multibuttonKind:
                return new ButtonSensorTile<>(itemViewModel);
            case doubleRockerKind:
                return new DualStateDisplay<>(itemViewModel);

            case energyBowKind:
                return StateActorTile.createEnergyBow(itemViewModel);

            case windowKind:
                return new WindowTile<>(itemViewModel);
            case windowAlarmKind:
                return new WindowAlarmTile<>(itemViewModel);
            case doubleRelayKind:
                return new ChannelPairTile<>(itemViewModel);

            // Generic binary and generic detection build the same tiles that
            // DeviceTypeStrategyFactory uses for its default and GenericDetection cases.
            case genericBinaryKind:
                return StateActorTile.createOn(itemViewModel);
            case presenceDetectionKind:
                return StateActorTile.createPresenceDetection(itemViewModel);
            case genericDetectionKind:
                return StateActorTile.createMotionDetection(itemViewModel);

            case relayKind:
                return new RelayPanel<>(itemViewModel);
            case setPointTempKind:
                return new SliderSetPointPanel<>(itemViewModel);
            case tempDetectionKind:
                // Temperature detection uses a factory method on DetectionPanel rather than a
                // constructor.
                return DetectionPanel.forTempDetection(itemViewModel);

            default:
                // An unlisted kind gives null, so the caller falls back to choosing by device
                // type.
                return null;
        }
    }
}
