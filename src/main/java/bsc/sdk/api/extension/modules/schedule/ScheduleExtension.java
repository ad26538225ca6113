/*
 * Defines the SCHEDULE extension and maps each module class type to the schedule interface for it,
 * for use by the base extension class. A static flag sets the enabled state of instances built
 * with the no-argument constructor. Init and shutdown are empty.
 */
package bsc.sdk.api.extension.modules.schedule;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.schedule.IModuleSchedule;
import bsc.api.modules.schedule.commands.ICommandsSchedule;
import bsc.api.modules.schedule.commands.offer.IOfferSchedule;
import bsc.api.modules.schedule.model.IModelSchedule;
import bsc.sdk.api.extension.AExtension;

public class ScheduleExtension extends AExtension {
    /**
     * Read only by the no-argument constructor, so changing it affects only instances built
     * afterwards, and never instances built by name.
     */
    private static boolean enabledByDefault = true;

    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public static void setEnabledByDefault(boolean enabledByDefault) {
        ScheduleExtension.enabledByDefault = enabledByDefault;
    }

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
                return ICommandsSchedule.class;
            case MODULE:
                return IModuleSchedule.class;
            case OFFER:
                return IOfferSchedule.class;
            case MODEL:
                return IModelSchedule.class;
            default:
                // Any class type other than COMMANDS, MODULE, OFFER and MODEL gives null.
                return null;
        }
    }

    public ScheduleExtension() {
        super(Enumerations.EXTENSION_ID.SCHEDULE);
        setEnabled(enabledByDefault);
    }

    /**
     * Passes a name instead of the SCHEDULE id and does not apply enabledByDefault.
     */
    public ScheduleExtension(String name) {
        super(name);
    }
}
