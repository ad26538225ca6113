package app.discovery.details;

import app.device.Manufacturer;
import app.device.ProductType;
import app.discovery.details.impl.SmartNodeDetailsImpl;
import app.discovery.model.AccessPointInfo;

import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.RemoteDevice;

import java.net.URI;
import java.net.URL;

/**
 * Reads access point details back from a found SmartNode device, the reverse of what
 * LocalDeviceClient announces: the vid is the serial number, the product type and manufacturer
 * codes are the device type's type and version, the firmware version is the model number.
 */
public final class SmartNodeDetailsFactory {

    private SmartNodeDetailsFactory() {
    }

    public static AccessPointInfo create(RemoteDevice remoteDevice) {
        DeviceDetails details = remoteDevice.getDetails();
        String version = details.getModelDetails() == null ? null : details.getModelDetails().getModelNumber();

        return new SmartNodeDetailsImpl(details.getSerialNumber(), hostOf(remoteDevice),
                details.getFriendlyName(),
                ProductType.fromCodeString(remoteDevice.getType().getType()),
                Manufacturer.fromCode(remoteDevice.getType().getVersion()),
                version, details.getUpc());
    }

    /** The host of the presentation page, else the address that the description came from. */
    private static String hostOf(RemoteDevice remoteDevice) {
        URI presentation = remoteDevice.getDetails().getPresentationURI();
        if (presentation != null && presentation.getAuthority() != null) {
            return presentation.getAuthority();
        }
        URL descriptor = remoteDevice.getIdentity().getDescriptorURL();
        return descriptor == null ? null : descriptor.getHost();
    }
}
