/*
 * Listener for RemoveAlexaCacheDevice notifications that runs a swappable static executor, which
 * by default just prints the received object.
 */
package bsc.sdk.api.extension.modules.alexa.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.alexa.RemoveAlexaCacheDevice;

public class RemoveAlexaCacheDeviceHandler extends AAlexaNotification<RemoveAlexaCacheDevice> {
  /**
   * Handed to the superclass when the listener is built, so setExecutor affects only listeners
   * created afterwards.
   */
  private static ANotificationExecutor<RemoveAlexaCacheDevice> executor = new ANotificationExecutor<RemoveAlexaCacheDevice>() {
    @Override
    public void execute(AObjectNotificationListener<RemoveAlexaCacheDevice> listener, RemoveAlexaCacheDevice object) {
      // Output depends on the object's toString and goes to standard output.
      System.out.println(object);

    }
  };

  public RemoveAlexaCacheDeviceHandler(Environment environment) {
    super(getExecutor(), environment);
  }

  public static ANotificationExecutor<RemoveAlexaCacheDevice> getExecutor() {
    return RemoveAlexaCacheDeviceHandler.executor;
  }

  public static void setExecutor(ANotificationExecutor<RemoveAlexaCacheDevice> executor) {
    RemoveAlexaCacheDeviceHandler.executor = executor;
  }
}
