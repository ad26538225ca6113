package bsc.sdk.api.extension.modules.parameter;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.parameter.IModuleParameter;
import bsc.api.modules.parameter.commands.ICommandsParameter;
import bsc.api.modules.parameter.commands.offer.IOfferParameter;
import bsc.api.modules.parameter.model.IModelParameter;
import bsc.sdk.api.extension.AExtension;

/**
 * Extension for the PARAMETER module; its initial enabled state comes from the static default at
 * construction time.
 */
public class ParameterExtension extends AExtension {

   //**************************************
   //   V A R I A B L E S
   //**************************************
   private static boolean enabledByDefault = true;
   
   //**************************************
   //   C O N S T R U C T O R S
   //**************************************
   public ParameterExtension() {
      super(Enumerations.EXTENSION_ID.PARAMETER);
      // The default is read once here, so changing it later affects only instances created
      // afterwards.
      this.setEnabled(enabledByDefault);
   }
   
   //**************************************
   //   G E T T E R S  /  S E T T E R S 
   //**************************************
   public static boolean isEnabledByDefault() {
      return enabledByDefault;
   }
   
   /**
    * Static setting shared by every instance; call it before constructing the extension for it to
    * apply.
    */
   public static void setEnabledByDefault(boolean enabledByDefault) {
      ParameterExtension.enabledByDefault = enabledByDefault;
   }

   
   //**************************************
   //   P R O T E C T E D    M E T H O D S 
   //**************************************
   @Override
   protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type) {      
      // Maps each module class type to the matching parameter interface; any other type yields
      // null.
      switch (type) {
         case COMMANDS: return ICommandsParameter.class;
         case OFFER   : return IOfferParameter.class;
         case MODEL   : return IModelParameter.class;
         case MODULE  : return IModuleParameter.class;
         default: return null;
      }
   }
   

   //**************************************
   //   I N I T
   //**************************************
   @Override
   protected void _init() {
   
   }

   //**************************************
   //   S H U T D O W N
   //**************************************
   @Override
   public void shutdown() {
   }

}
