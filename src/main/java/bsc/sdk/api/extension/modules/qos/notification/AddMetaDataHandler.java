package bsc.sdk.api.extension.modules.qos.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

/**
 * Listener for AddMetaData notifications under the QoS extension; the default executor ignores
 * them.
 */
public class AddMetaDataHandler extends AQoSNotification<AddMetaData> {

   //*****************************************************************************
   //   E N U M E R A T I O N
   //*****************************************************************************
   public enum KEYS {
      /* defines mode to set after initialization */
      INIT_MODE
   }
   
   //*****************************************************************************
   //   E X E C U T O R
   //*****************************************************************************
   private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {
      // Default executor does nothing, so no INIT_MODE key is acted on unless a replacement
      // executor is installed.
      @Override
      public void execute(AObjectNotificationListener<AddMetaData> listener, AddMetaData notification) {
         
      }
   };
   
   public AddMetaDataHandler(Environment environment) {
      // Uses the executor current at construction; later setExecutor calls leave this instance
      // unchanged.
      super(executor, environment);
   }
   
   //*****************************************************************************
   //   G E T T E R S  /  S E T T E R S
   //*****************************************************************************
   public static ANotificationExecutor<AddMetaData> getExecutor() {
      return executor;
   }
   
   /**
    * Shared by all handlers constructed after the call.
    */
   public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
      AddMetaDataHandler.executor = executor;
   }

}
