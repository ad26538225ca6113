package app.discovery.details.impl;

import app.device.Manufacturer;
import app.device.ProductType;
import app.discovery.model.AccessPointInfo;

import app.ui.icons.IconLoader;

import org.jupnp.model.meta.Icon;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Immutable access point details: vid, host, friendly name, product type, manufacturer, firmware
 * version and a meta value.
 */
public class SmartNodeDetailsImpl implements AccessPointInfo {

    private final String vid;
    private final String host;
    private final String friendlyName;
    private final ProductType productType;
    private final Manufacturer manufacturer;
    private final String version;
    private final String meta;

    public SmartNodeDetailsImpl(String vid, String host, String friendlyName, ProductType productType,
                                Manufacturer manufacturer, String version, String meta) {
        this.vid = vid;
        this.host = host;
        this.friendlyName = friendlyName;
        this.productType = productType == null ? ProductType.UNKNOWN : productType;
        this.manufacturer = manufacturer == null ? Manufacturer.UNKNOWN : manufacturer;
        this.version = version;
        this.meta = meta;
    }

    @Override
    public String getId() {
        return vid;
    }

    @Override
    public String getVid() {
        return vid;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getIp() {
        return host;
    }

    @Override
    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public String getAlias() {
        return friendlyName;
    }

    @Override
    public ProductType getProductType() {
        return productType;
    }

    @Override
    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getModelNumber() {
        return version;
    }

    @Override
    public String getUpc() {
        return meta;
    }

    @Override
    public String getPresentationUrl() {
        return host == null ? null : "http://" + host + "/";
    }

    /** The icon of the product type and manufacturer (IconLoader), or null if it can't be read. */
    @Override
    public Icon getIcon() {
        try (InputStream icon = IconLoader.openIcon(productType, manufacturer)) {
            return icon == null ? null : new Icon("image/png", 48, 48, 32, "icon.png", icon);
        } catch (IOException e) {
            return null;
        }
    }

    /** The details are complete when built, so nothing is left to prepare. */
    @Override
    public void prepare() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmartNodeDetailsImpl)) {
            return false;
        }
        SmartNodeDetailsImpl other = (SmartNodeDetailsImpl) o;
        return Objects.equals(vid, other.vid) && Objects.equals(host, other.host)
                && Objects.equals(friendlyName, other.friendlyName) && productType == other.productType
                && manufacturer == other.manufacturer && Objects.equals(version, other.version)
                && Objects.equals(meta, other.meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(vid, host, friendlyName, productType, manufacturer, version, meta);
    }

    @Override
    public String toString() {
        return "SmartNodeDetails [vid=" + vid + ", host=" + host + ", friendlyName=" + friendlyName
                + ", productType=" + productType + ", manufacturer=" + manufacturer
                + ", version=" + version + ", meta=" + meta + "]";
    }
}
