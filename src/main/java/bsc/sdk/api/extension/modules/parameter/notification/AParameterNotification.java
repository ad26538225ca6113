/*
 * Abstract base that ties object notification listeners of type T to the parameter extension, so
 * subclasses only supply the executor that handles each notification.
 */
package bsc.sdk.api.extension.modules.parameter.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class AParameterNotification<T extends INotification> extends AObjectNotificationListener<T> {

   //**************************************
   //   C O N S T R U C T O R S
   //**************************************   
   public AParameterNotification(ANotificationExecutor<T> executor, Environment environment) {
      // Each subclass passes through this constructor, so each carries the PARAMETER extension id.
      super(Enumerations.EXTENSION_ID.PARAMETER, executor, environment);
   }

}
