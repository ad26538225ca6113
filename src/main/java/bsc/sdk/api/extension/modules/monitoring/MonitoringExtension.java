/*
 * Registers the monitoring module as an SDK extension by telling the AExtension base which
 * monitoring interface class belongs to each module class type; both initialisation and shutdown
 * do nothing here.
 */
package bsc.sdk.api.extension.modules.monitoring;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.monitoring.IModuleMonitoring;
import bsc.api.modules.monitoring.commands.ICommandsMonitoring;
import bsc.api.modules.monitoring.commands.offer.IOfferMonitoring;
import bsc.api.modules.monitoring.model.IModelMonitoring;
import bsc.sdk.api.extension.AExtension;

/**
 * Extension class to monitoring module.
 */
public class MonitoringExtension extends AExtension {

    /**
     * Static default shared by the whole class; isEnabledByDefault and setEnabledByDefault read
     * and write it.
     */
    private static boolean enabledByDefault = true;

    /**
     * Creates new instance of extension.
     */
    public MonitoringExtension() {
        super(Enumerations.EXTENSION_ID.MONITORING);
    }

    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public static void setEnabledByDefault(boolean enabledByDefault) {
        MonitoringExtension.enabledByDefault = enabledByDefault;
    }

    @Override
    protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE interfaceType) {
        // Covers COMMANDS, MODEL, MODULE and OFFER; any other type yields null, and a null
        // interfaceType throws NullPointerException at the switch.
        switch (interfaceType) {
            case COMMANDS:
                return ICommandsMonitoring.class;
            case MODEL:
                return IModelMonitoring.class;
            case MODULE:
                return IModuleMonitoring.class;
            case OFFER:
                return IOfferMonitoring.class;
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
