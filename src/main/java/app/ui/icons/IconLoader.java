package app.ui.icons;

import app.device.Manufacturer;
import app.device.ProductType;

import java.io.InputStream;

/**
 * Resolves icon resource names under one classpath folder; any manufacturer or product type
 * without its own case falls back to the generic icon.
 */
public class IconLoader {

    private static final String ICON_BASE_PATH = "/de/bscgmbh/sn/base/icons/";



    /**
     * Load the icon for the producer.
     * @param manufacturer never null
     * @return icon as stream
     */
    public static InputStream openVendorIcon(Manufacturer manufacturer) {
        String iconName;
        switch (manufacturer) {
            case TELNEVEX:
                iconName = "telnevex.png";
                break;
            default:
                iconName = "bsc.png";
        }
        // getResourceAsStream returns null when the resource is absent, so callers must handle a
        // null stream and close a non-null one.
        return IconLoader.class.getResourceAsStream(ICON_BASE_PATH + iconName);
    }


    /**
     * Load default icon for a specified device type.
     * @param productType never null
     * @return icon as stream
     */
    public static InputStream openDefaultIcon(ProductType productType) {
        String iconName;
        switch (productType) {
            default:
                iconName = "bsc.png";
        }
        return IconLoader.class.getResourceAsStream(ICON_BASE_PATH + iconName);
    }

    /**
     * Load the icon for a device type of the given producer.
     * @param productType never null
     * @param manufacturer never null
     * @return icon as stream
     */
    public static InputStream openIcon(ProductType productType, Manufacturer manufacturer) {
        String iconName;
        // The outer switch has only a default branch, so the product type never affects the
        // result; the icon depends on the manufacturer alone.
        switch (productType) {
            default:
                switch (manufacturer) {
                    case TELNEVEX:
                        iconName = "telnevex.png";
                        break;
                    default:
                        iconName = "bsc.png";
                }
        }
        return IconLoader.class.getResourceAsStream(ICON_BASE_PATH + iconName);
    }
}
