/*
 * Builds generic card switch devices from GenericCardSwitchConfiguration, giving each one a single
 * CardSwitch state sensor. It keeps a default instance that is created lazily and used by the
 * static createNewInstance. setDefaultFactory can replace that instance, for example with a
 * subclass.
 */
package bsc.sdk.api.objects.device.type.cardswitch;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.CardSwitch;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.cardswitch.configuration.GenericCardSwitchConfiguration;

public class CardSwitchFactory extends DeviceFactory {
    private static CardSwitchFactory defaultFactory;

    public static CardSwitchFactory createDefaultFactory() {
        return new CardSwitchFactory();
    }

    public static ADevice createNewInstance(ADeviceConfiguration configuration) {
        return getDefaultFactory().createInstance(configuration);
    }

    public static CardSwitchFactory getDefaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }

        return defaultFactory;
    }

    public static void setDefaultFactory(CardSwitchFactory defaultFactory) {
        CardSwitchFactory.defaultFactory = defaultFactory;
    }

    /**
     * This method is protected so a subclass can extend the device. It starts from
     * createBasicDevice, then attaches the CardSwitch sensor using the configuration's sensor id
     * and current state.
     */
    protected Device createGenericCardSwitch(GenericCardSwitchConfiguration configuration) {
        Device device = createBasicDevice(configuration);

        {
            CardSwitch sensor = new CardSwitch(configuration.getDeviceID());

            fillStateSensor(Enumerations.SensorName.CardSwitch, configuration.getSensorId(),
                    configuration.getCurrentState(), sensor);
            device.addSensor(sensor);
        }

        return device;
    }

    @Override
    public ADevice createInstance(ADeviceConfiguration configuration) {
        // Any type other than GenericCardSwitch yields null, so callers must check the result.
        switch (configuration.getDeviceType()) {
        case GenericCardSwitch:
            return createGenericCardSwitch((GenericCardSwitchConfiguration) configuration);
        default:
            return null;
        }
    }
}
