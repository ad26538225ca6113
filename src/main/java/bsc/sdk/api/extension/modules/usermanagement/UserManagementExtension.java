package bsc.sdk.api.extension.modules.usermanagement;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.usermanagement.IModuleUserManagement;
import bsc.api.modules.usermanagement.commands.ICommandsUserManagement;
import bsc.api.modules.usermanagement.commands.offer.IOfferUserManagement;
import bsc.api.modules.usermanagement.model.IModelUserManagement;
import bsc.sdk.api.extension.AExtension;

public class UserManagementExtension extends AExtension {

    private static boolean enabledByDefault = true;

    public UserManagementExtension() {
        super(Enumerations.EXTENSION_ID.USERMANAGEMENT);
        setEnabled(enabledByDefault);
    }

    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public static void setEnabledByDefault(boolean enabledByDefault) {
        UserManagementExtension.enabledByDefault = enabledByDefault;
    }

    @Override
    protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE class_type) {
        switch (class_type) {
            default:
                return null;
            case COMMANDS:
                return ICommandsUserManagement.class;
            case MODEL:
                return IModelUserManagement.class;
            case MODULE:
                return IModuleUserManagement.class;
            case OFFER:
                return IOfferUserManagement.class;
        }
    }

    @Override
    protected void _init() {

    }

    @Override
    public void shutdown() {

    }
}
