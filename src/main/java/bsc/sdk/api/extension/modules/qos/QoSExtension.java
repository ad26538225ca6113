package bsc.sdk.api.extension.modules.qos;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.qos.IModuleQoS;
import bsc.api.modules.qos.commands.ICommandsQoS;
import bsc.api.modules.qos.commands.offer.IOfferQoS;
import bsc.api.modules.qos.model.IModelQoS;
import bsc.sdk.api.extension.AExtension;

/**
 * Extension for the QoS module; its initial enabled state comes from the static default at
 * construction time.
 */
public class QoSExtension extends AExtension {

   //**************************************
   //   V A R I A B L E S
   //**************************************
   private static boolean enabledByDefault = true;
   
   //**************************************
   //   C O N S T R U C T O R S
   //**************************************
   public QoSExtension() {
      super(Enumerations.EXTENSION_ID.QoS);
      // The default is read once here, so changing it later affects only new instances.
      this.setEnabled(enabledByDefault);
   }
   
   //**************************************
   //   G E T T E R S  /  S E T T E R S 
   //**************************************
   public static boolean isEnabledByDefault() {
      return enabledByDefault;
   }
   
   /**
    * Static setting shared by every instance; set it before construction for it to apply.
    */
   public static void setEnabledByDefault(boolean enabledByDefault) {
      QoSExtension.enabledByDefault = enabledByDefault;
   }

   
   //**************************************
   //   P R O T E C T E D    M E T H O D S 
   //**************************************
   @Override
   protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type) {      
      // Maps each module class type to the matching QoS interface; any other type yields null.
      switch (type) {
         case COMMANDS: return ICommandsQoS.class;
         case OFFER   : return IOfferQoS.class;
         case MODEL: return IModelQoS.class;
         case MODULE  : return IModuleQoS.class;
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
