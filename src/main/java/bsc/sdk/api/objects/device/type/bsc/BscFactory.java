/*
 * Builds server interface devices from configurations. createInstance maps the SystemDevice type
 * to createServerInterface and returns null for every other type. A lazily created shared instance
 * backs the static createNewInstance, and it can be replaced with setDefaultFactory.
 */
package bsc.sdk.api.objects.device.type.bsc;

import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.bsc.configuration.ServerInterfaceConfiguration;

/**
 * Factory class for easier creating Bsc objects.
 *
 */
public class BscFactory extends DeviceFactory {

    // *Members

    private static BscFactory defaultFactory;

    // *Methods

    public static BscFactory createDefaultFactory() {
        return new BscFactory();
    }

    public static ADevice createNewInstance(ADeviceConfiguration configuration) {
        return getDefaultFactory().createInstance(configuration);
    }

    public static BscFactory getDefaultFactory() {
        if (BscFactory.defaultFactory == null) {
            BscFactory.setDefaultFactory(BscFactory.createDefaultFactory());
        }
        return BscFactory.defaultFactory;
    }

    public static void setDefaultFactory(BscFactory defaultFactory) {
        BscFactory.defaultFactory = defaultFactory;
    }

    @Override
    public ADevice createInstance(ADeviceConfiguration configuration) {
        ADevice device = null;
        switch (configuration.getDeviceType()) {
            case SystemDevice:
                // The cast expects a ServerInterfaceConfiguration for SystemDevice; any other
                // configuration class throws ClassCastException.
                device = createServerInterface((ServerInterfaceConfiguration) configuration);
                break;
            default:
                break;
        }
        return device;
    }

    protected ADevice createServerInterface(ServerInterfaceConfiguration configuration) {
        ADevice device = new ServerInterface();
        // This runs before the loop, so device.getDeviceID() below returns whatever ID fillDevice
        // left on the device.
        fillDevice(configuration, device);

        // Each sensor from the configuration is given this device's ID before it is attached.
        for (ISensor sensor : configuration.getSensors()) {
            sensor.setDeviceID(device.getDeviceID());
            device.addSensor(sensor);
        }
        return device;
    }
};
