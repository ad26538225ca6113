/*
 * Registers the heater extension and maps each module class type to its heater interface:
 * commands, model, module and offer types get their matching interface and any other type gets
 * null. Whether a new instance starts enabled comes from a static flag read in the constructor, so
 * changing it affects only extensions created afterward.
 */
package bsc.sdk.api.extension.modules.heater;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.heater.IModuleHeater;
import bsc.api.modules.heater.commands.ICommandsHeater;
import bsc.api.modules.heater.commands.offer.IOfferHeater;
import bsc.api.modules.heater.model.IModelHeater;
import bsc.sdk.api.extension.AExtension;

public class HeaterExentsion extends AExtension {
    private static boolean enabledByDefault = true;

    
    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }


    
    public static void setEnabledByDefault(boolean enabledByDefault) {
        HeaterExentsion.enabledByDefault = enabledByDefault;
    }


    public HeaterExentsion() {
        super(Enumerations.EXTENSION_ID.HEATER);
        
        setEnabled(enabledByDefault);
    }

    /**
     * Both lifecycle hooks are left empty for this extension.
     */
    @Override
    protected void _init() {

    }

    @Override
    public void shutdown() {

    }

    @Override
    protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type) {

        switch (type) {
            case COMMANDS:
                return ICommandsHeater.class;
            case MODEL:
                return IModelHeater.class;
            case MODULE:
                return IModuleHeater.class;
            case OFFER:
                return IOfferHeater.class;
            default:
                return null;
        }
    }
}
