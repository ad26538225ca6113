/*
 * Listener for AddAlexaCacheObjects notifications whose work is done by a replaceable static
 * executor, which by default only prints the notification.
 */
package bsc.sdk.api.extension.modules.alexa.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.alexa.AddAlexaCacheObjects;

public class AddAlexaCacheObjectsHandler extends AAlexaNotification<AddAlexaCacheObjects> {
  /**
   * Fetched through getExecutor when the listener is built, so a replacement must be set before
   * construction to be used.
   */
  private static ANotificationExecutor<AddAlexaCacheObjects> executor = new ANotificationExecutor<AddAlexaCacheObjects>() {
    @Override
    public void execute(AObjectNotificationListener<AddAlexaCacheObjects> listener, AddAlexaCacheObjects object) {
      // Relies on the object's toString.
      System.out.println(object);
    }
  };

  public AddAlexaCacheObjectsHandler(Environment environment) {
    super(getExecutor(), environment);
  }

  public static ANotificationExecutor<AddAlexaCacheObjects> getExecutor() {
    return AddAlexaCacheObjectsHandler.executor;
  }

  public static void setExecutor(ANotificationExecutor<AddAlexaCacheObjects> executor) {
    AddAlexaCacheObjectsHandler.executor = executor;
  }
}
