/*
 * Abstract base that ties object notification listeners of type T to the QoS extension, so
 * subclasses only supply the executor that processes each notification.
 */
package bsc.sdk.api.extension.modules.qos.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class AQoSNotification<T extends INotification> extends AObjectNotificationListener<T> {

   //**************************************
   //   C O N S T R U C T O R S
   //**************************************   
   public AQoSNotification(ANotificationExecutor<T> executor, Environment environment) {
      // Each subclass passes through this constructor, so each carries the QoS extension id.
      super(Enumerations.EXTENSION_ID.QoS, executor, environment);
   }

}
