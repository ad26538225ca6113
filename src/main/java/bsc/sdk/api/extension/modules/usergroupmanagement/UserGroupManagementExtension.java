package bsc.sdk.api.extension.modules.usergroupmanagement;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.usergroupmanagement.IModuleUserGroupManagement;
import bsc.api.modules.usergroupmanagement.commands.ICommandsUserGroupManagement;
import bsc.api.modules.usergroupmanagement.commands.offer.IOfferUserGroupManagement;
import bsc.api.modules.usergroupmanagement.model.IModelUserGroupManagement;
import bsc.sdk.api.extension.AExtension;

/**
 * Extension for user group management; it has no initialisation or shutdown work of its own.
 */
public class UserGroupManagementExtension extends AExtension {

   /**
    * Static default read once in each constructor; changing it later does not alter extensions
    * already created.
    */
   private static boolean enabledByDefault = true;

   public UserGroupManagementExtension() {
      super(Enumerations.EXTENSION_ID.USERGROUPMANAGEMENT);

      setEnabled(enabledByDefault);
   }

   @Override
   protected void _init() {

   }

    @Override
    public void shutdown() {

    }

    /**
     * Maps each class type to the module interface for this extension. A type without a case
     * returns null, so adding a CLASS_TYPE constant needs a case here.
     */
    @Override
    protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type) {

        switch (type) {
            case MODEL:
                return IModelUserGroupManagement.class;
            case MODULE:
                return IModuleUserGroupManagement.class;
            case COMMANDS:
                return ICommandsUserGroupManagement.class;
            case OFFER:
                return IOfferUserGroupManagement.class;
        }

        return null;
    }

    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public static void setEnabledByDefault(boolean enabledByDefault) {
        UserGroupManagementExtension.enabledByDefault = enabledByDefault;
    }
}
