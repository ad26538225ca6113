/*
 * Listens for AddDeviceOffers notifications in the parameter extension and hands each one to a
 * static, replaceable executor shared by all instances. The default executor leaves the
 * notification unhandled, so any real handling must be installed through setExecutor.
 */
package bsc.sdk.api.extension.modules.parameter.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;

public class AddDeviceOffersHandler extends AParameterNotification<AddDeviceOffers> {

   //*****************************************************************************
   //   E X E C U T O R
   //*****************************************************************************
   private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
      @Override
      public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers notification) {
      }
   };
   
   
   public AddDeviceOffersHandler(Environment environment) {
      // getExecutor() is read once here, so an executor set after construction is not the one
      // passed to this instance's base class.
      super(getExecutor(), environment);
   }

   //*****************************************************************************
   //   G E T T E R S / S E T T E R S
   //*****************************************************************************
   public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
      return executor;
   }

   public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
      AddDeviceOffersHandler.executor = executor;
   }

}
