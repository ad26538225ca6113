/*
 * Registers the iRoom extension and maps the commands, module and offer class types to their iRoom
 * interfaces. The no-argument constructor applies the static enabledByDefault flag, initially
 * true, so change the flag before construction for it to take effect.
 */
package bsc.sdk.api.extension.modules.iroom;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.iroom.IModuleIRoom;
import bsc.api.modules.iroom.commands.ICommandsIRoom;
import bsc.api.modules.iroom.commands.offers.IOfferIRoom;
import bsc.sdk.api.extension.AExtension;

public class IRoomExtension extends AExtension {

    // <editor-fold defaultstate="collapsed" desc="static">
    private static boolean enabledByDefault = true;

    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public static void setEnabledByDefault(boolean enabledByDefault) {
        IRoomExtension.enabledByDefault = enabledByDefault;
    }
    //</editor-fold>

    public IRoomExtension() {
        super(Enumerations.EXTENSION_ID.IROOM);
        setEnabled(IRoomExtension.enabledByDefault);
    }

    @Override
    protected void _init() {

    }

    @Override
    protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE classType) {
        // Class types other than these three return null; a null classType throws
        // NullPointerException at the switch.
        switch (classType) {
            case COMMANDS:
                return ICommandsIRoom.class;
            case MODULE:
                return IModuleIRoom.class;
            case OFFER:
                return IOfferIRoom.class;
        }
        return null;
    }

    /**
     * Unlike the no-argument constructor, this one never calls setEnabled with enabledByDefault.
     */
    public IRoomExtension(String name) {
        super(name);
    }

    @Override
    public void shutdown() {

    }

}
