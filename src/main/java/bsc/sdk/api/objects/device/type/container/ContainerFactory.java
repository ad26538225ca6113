/*
 * Builds actor container devices from ActorContainerConfiguration, each with one ActorContainer
 * state sensor. The default instance is created on the first call to getDefaultFactory, can be
 * replaced through setDefaultFactory, and is what createNewInstance uses.
 */
package bsc.sdk.api.objects.device.type.container;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.ActorContainer;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.container.configuration.ActorContainerConfiguration;

public class ContainerFactory extends DeviceFactory {
    private static ContainerFactory defaultFactory;

    /**
     * This method is private, so a subclass cannot override it and has to customize through
     * createInstance instead. The sensor gets the configuration's sensor id and current state
     * through fillStateSensor.
     */
    private Device createActorContainer(ActorContainerConfiguration configuration) {
        Device device = createBasicDevice(configuration);

        {
            ActorContainer sensor = new ActorContainer(configuration.getDeviceID());

            fillStateSensor(Enumerations.SensorName.ActorContainer, configuration.getSensorId(),
                    configuration.getCurrentState(), sensor);
            device.addSensor(sensor);
        }

        return device;
    }

    public static ContainerFactory createDefaultFactory() {
        return new ContainerFactory();
    }

    public static ADevice createNewInstance(ADeviceConfiguration configuration) {
        return getDefaultFactory().createInstance(configuration);
    }

    public static ContainerFactory getDefaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }

        return defaultFactory;
    }

    public static void setDefaultFactory(ContainerFactory defaultFactory) {
        ContainerFactory.defaultFactory = defaultFactory;
    }

    @Override
    public ADevice createInstance(ADeviceConfiguration configuration) {
        // Returns null for types other than ActorContainer. A configuration reporting that type
        // must be an ActorContainerConfiguration, or the cast throws ClassCastException.
        switch (configuration.getDeviceType()) {
        case ActorContainer:
            return createActorContainer((ActorContainerConfiguration) configuration);
        default:
            return null;
        }
    }
}
