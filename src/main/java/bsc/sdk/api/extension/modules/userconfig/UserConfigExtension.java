/*
 * Registers the user config extension. It maps each module class type to its user config interface
 * and keeps one numeric PRODUCT setting in the extension's string settings.
 */
package bsc.sdk.api.extension.modules.userconfig;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.userconfig.IModuleUserConfig;
import bsc.api.modules.userconfig.commands.ICommandsUserConfig;
import bsc.api.modules.userconfig.commands.offer.IOfferUserConfig;
import bsc.api.modules.userconfig.model.IModelUserConfig;
import bsc.sdk.api.extension.AExtension;

public class UserConfigExtension extends AExtension {
    /**
     * Read once in the constructor, so changing it affects only extensions created afterwards.
     */
    private static boolean enabledByDefault = true;

    public UserConfigExtension()
    {
        super(Enumerations.EXTENSION_ID.USERCONFIG);
        this.setEnabled(enabledByDefault);
        // Registers the SETTINGS enum with the base class as meta information.
        this.addMetaInformationEnumClass(SETTINGS.class);
    }
    public static boolean isEnabledByDefault()
    {
        return enabledByDefault;
    }

    public static void setEnabledByDefault(boolean enabled) {
        enabledByDefault = enabled;
    }

    @Override
    protected void _init() {
    }

    @Override
    protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type) {
        switch (type) {
            case MODULE:
                return IModuleUserConfig.class;
            case MODEL:
                return IModelUserConfig.class;
            case COMMANDS:
                return ICommandsUserConfig.class;
            case OFFER:
                return IOfferUserConfig.class;
            // Any other type yields null, so callers must handle a missing interface.
            default:
                return null;
        }

    }

    public enum SETTINGS {
        PRODUCT
    }

    public int getProduct() {
        return parseInt(getExtensionSetting(SETTINGS.PRODUCT));
    }

    /**
     * Stored as its decimal string, so 42 becomes "42", which getProduct parses back.
     */
    public void setProduct(int product) {
        putExtensionSetting(SETTINGS.PRODUCT, String.valueOf(product));
    }

    @Override
    public void shutdown() {

    }
}
