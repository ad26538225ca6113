/*
 * Registers the deprecated ObjectTag module as an extension, mapping module class types to its
 * interfaces. Each instance takes its enabled state from a static default read in the constructor.
 */
package bsc.sdk.api.extension.modules.objecttag;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.objecttag.IModuleObjectTag;
import bsc.api.modules.objecttag.commands.ICommandsObjectTag;
import bsc.api.modules.objecttag.commands.offer.IOfferObjectTag;
import bsc.sdk.api.extension.AExtension;

/**
 * Extension for communication with ObjectTag module
 */
@Deprecated
public class ObjectTagExtension extends AExtension {

    private static boolean enabledByDefault = true;

    public static final String METAINFORMATION_TAG_KEY = "TAG";
    /**
     * Creates new instance of extension.
     */
    public ObjectTagExtension() {
        super(Enumerations.EXTENSION_ID.OBJECT_TAG);
        // The default is read once here, so a later setEnabledByDefault call only affects
        // instances created after it.
        setEnabled(enabledByDefault);
    }

    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public static void setEnabledByDefault(boolean enabledByDefault) {
        ObjectTagExtension.enabledByDefault = enabledByDefault;
    }

    @Override
    protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE interfaceType) {
        // There is no MODEL case here: MODEL and any other unlisted type fall to default and
        // return null.
        switch (interfaceType) {
            case COMMANDS:
                return ICommandsObjectTag.class;
            case MODULE:
                return IModuleObjectTag.class;
            case OFFER:
                return IOfferObjectTag.class;
            default:
                return null;
        }
    }

    @Override
    protected void _init() {

    }

    @Override
    public void shutdown() {

    }
}
