/*
 * Adds timer command offers to a device when an AddDeviceOffers notification arrives, using a
 * replaceable static executor that each handler is built with. The executor reads the device and
 * the permission set from the notification. It adds offers only when CONFIGURE is granted, and
 * picks the offer set by the device's runtime type.
 */
package bsc.sdk.api.extension.modules.timer.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.timer.commands.offer.AddTimerOffer;
import bsc.api.modules.timer.commands.offer.ClockModeTimerControlOffer;
import bsc.api.modules.timer.commands.offer.ConfigureTimerOffer;
import bsc.api.modules.timer.commands.offer.DateModeTimerControlOffer;
import bsc.api.modules.timer.commands.offer.DisableTimerOffer;
import bsc.api.modules.timer.commands.offer.EnableTimerOffer;
import bsc.api.modules.timer.commands.offer.IntervalModeTimerControlOffer;
import bsc.api.modules.timer.commands.offer.OverrunModeTimerControlOffer;
import bsc.api.modules.timer.commands.offer.ProgModeTimerControlOffer;
import bsc.api.modules.timer.commands.offer.TimeModeTimerControlOffer;
import bsc.api.modules.timer.model.Timer;
import bsc.api.modules.timer.model.TimerControl;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddDeviceOffersHandler extends ATimerNotification<AddDeviceOffers> {
  /**
   * Shared by all handlers. The constructor hands over whatever value this holds at that moment,
   * so a later setExecutor call only affects handlers built afterwards.
   */
  private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>()
  {
    @Override
    public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers offers) {

        ADevice _device = offers.getDevice();
        EnumSet<Permission> _permissions = offers.getPermissions();

        // Without CONFIGURE none of the three blocks runs and the device gets no offers. The
        // checks are separate ifs rather than else-ifs, so a device that is an instance of several
        // of these types collects every matching set.
        if (_device instanceof ServerInterface && _permissions.contains(Permission.CONFIGURE))
        {
            _device.addCommandOffer(new AddTimerOffer());
            _device.addCommandOffer(new ConfigureTimerOffer());
            _device.addCommandOffer(new EnableTimerOffer());
            _device.addCommandOffer(new DisableTimerOffer());
        }

        // A Timer gets the same configure, enable and disable offers as a server interface, but
        // not AddTimerOffer.
        if (_device instanceof Timer && _permissions.contains(Permission.CONFIGURE))
        {
            _device.addCommandOffer(new ConfigureTimerOffer());
            _device.addCommandOffer(new EnableTimerOffer());
            _device.addCommandOffer(new DisableTimerOffer());
        }

        // A TimerControl gets one offer per control mode, six in all.
        if (_permissions.contains(Permission.CONFIGURE) && _device instanceof TimerControl)
        {
            _device.addCommandOffer(new ClockModeTimerControlOffer());
            _device.addCommandOffer(new TimeModeTimerControlOffer());
            _device.addCommandOffer(new DateModeTimerControlOffer());
            _device.addCommandOffer(new ProgModeTimerControlOffer());
            _device.addCommandOffer(new IntervalModeTimerControlOffer());
            _device.addCommandOffer(new OverrunModeTimerControlOffer());
        }

    }
  };


   public AddDeviceOffersHandler(Environment environment) {
       super(executor, environment);
   }

   public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
      return executor;
   }

   /**
    * Replace this before constructing handlers, since each handler keeps the executor it was
    * given.
    */
   public static void setExecutor(ANotificationExecutor<AddDeviceOffers> newExecutor) {
      executor = newExecutor;
   }


}
