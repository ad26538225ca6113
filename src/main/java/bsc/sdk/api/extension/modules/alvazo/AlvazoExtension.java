/*
 * Registers the ALVAZO extension with the base extension class and maps each module class type to
 * the Alvazo interface for it. It also registers the DETAILS enum of the Alvazo AddMetaDataHandler
 * as meta information. A static flag sets whether each new instance starts enabled. Init and
 * shutdown do nothing.
 */
package bsc.sdk.api.extension.modules.alvazo;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.alvazo.IModuleAlvazo;
import bsc.api.modules.alvazo.commands.ICommandsAlvazo;
import bsc.api.modules.alvazo.commands.offer.IOfferAlvazo;
import bsc.api.modules.alvazo.model.IModelAlvazo;
import bsc.sdk.api.extension.AExtension;
import bsc.sdk.api.extension.modules.alvazo.notification.AddMetaDataHandler;

public class AlvazoExtension extends AExtension {
    /**
     * Static, so the value applies to every AlvazoExtension constructed afterwards.
     */
    private static boolean enabledByDefault = true;

    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public static void setEnabledByDefault(boolean enabledByDefault) {
        AlvazoExtension.enabledByDefault = enabledByDefault;
    }

    @Override
    protected void _init() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type) {
        // Only COMMANDS, MODEL, MODULE and OFFER map to an interface; any other class type gives
        // null, so the base class gets no interface for it.
        switch (type) {
            case COMMANDS:
                return ICommandsAlvazo.class;
            case MODEL:
                return IModelAlvazo.class;
            case MODULE:
                return IModuleAlvazo.class;
            case OFFER:
                return IOfferAlvazo.class;
            default:
                return null;
        }
    }

    public AlvazoExtension() {
        super(Enumerations.EXTENSION_ID.ALVAZO);
        // The boolean is copied into this instance here, so a later call to setEnabledByDefault
        // does not change whether this instance is enabled.
        setEnabled(enabledByDefault);
        // The DETAILS enum from the Alvazo notification handler is registered as this extension's
        // meta information after the enabled state is set.
        addMetaInformationEnumClass(AddMetaDataHandler.DETAILS.class);
    }
}
