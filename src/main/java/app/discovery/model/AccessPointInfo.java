package app.discovery.model;

import app.device.Manufacturer;
import app.device.ProductType;

import org.jupnp.model.meta.Icon;

/**
 * Details of a SmartNode access point (controller) as announced and found over UPnP. The vid is
 * the device's own id; the UPnP identity is derived from it (see AbstractUpnpClient.toUuid).
 */
public interface AccessPointInfo {

    /** Same as {@link #getVid()}; the id that lists of access points compare. */
    String getId();

    /** The vid, which is also carried as the UPnP serial number. */
    String getVid();

    /** Host (address) under which the access point is reached. */
    String getHost();

    /** Same as {@link #getHost()}. */
    String getIp();

    /** Display name, the UPnP friendly name. */
    String getFriendlyName();

    /** Same as {@link #getFriendlyName()}. */
    String getAlias();

    ProductType getProductType();

    Manufacturer getManufacturer();

    /** Firmware version, carried as the UPnP model number. */
    String getModelNumber();

    /** Extra meta value, carried as the UPnP UPC field. */
    String getUpc();

    /** Presentation page of the access point, built from the host. */
    String getPresentationUrl();

    /** Icon to announce; null for none. */
    Icon getIcon();

    /** Makes the details ready to be read before a connection uses them. */
    void prepare();
}
