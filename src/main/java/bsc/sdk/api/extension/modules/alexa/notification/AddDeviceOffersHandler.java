/*
 * Adds Alexa command offers to a device when an AddDeviceOffers notification arrives, and only if
 * the user holds the CONFIGURE permission. Server interfaces get the token and cache offers, while
 * other devices get only the live-update offer. The executor is static and replaceable, and each
 * listener takes the value held when it is built.
 */
package bsc.sdk.api.extension.modules.alexa.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.alexa.commands.offer.GetAuthTokenOffer;
import bsc.api.modules.alexa.commands.offer.RevokeAuthTokenOffer;
import bsc.api.modules.alexa.commands.offer.SetDeviceLiveUpdateOffer;
import bsc.api.modules.alexa.commands.offer.UpdateCacheOffer;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddDeviceOffersHandler extends AAlexaNotification<AddDeviceOffers> {
  private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
    @Override
    public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers object) {
      ADevice device = object.getDevice();
      EnumSet<Permission> permissions = object.getPermissions();

      // device is typed ADevice, so a ServerInterface here is also an ADevice; testing it first
      // keeps it out of the live-update branch.
      if (device instanceof ServerInterface) {
        // Without CONFIGURE nothing is added, and a null permission set would throw here.
        if (permissions.contains(Permission.CONFIGURE)) {
          device.addCommandOffer(new GetAuthTokenOffer());
          device.addCommandOffer(new RevokeAuthTokenOffer());
          device.addCommandOffer(new UpdateCacheOffer());
        }
      } else if (device instanceof ADevice) {
        if (permissions.contains(Permission.CONFIGURE)) {
          device.addCommandOffer(new SetDeviceLiveUpdateOffer());
        }
      }
    }
  };

  public AddDeviceOffersHandler(Environment environment) {
    super(getExecutor(), environment);
  }

  public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
    return AddDeviceOffersHandler.executor;
  }

  public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
    AddDeviceOffersHandler.executor = executor;
  }
}
