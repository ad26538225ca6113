/*
 * Listener for UpdateAlexaCacheObjects notifications backed by a replaceable static executor,
 * which by default writes the notification to standard output.
 */
package bsc.sdk.api.extension.modules.alexa.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.alexa.UpdateAlexaCacheObjects;

public class UpdateAlexaCacheObjectsHandler extends AAlexaNotification<UpdateAlexaCacheObjects> {
  /**
   * Obtained through getExecutor during construction, so a replacement must be installed before
   * the listener is built.
   */
  private static ANotificationExecutor<UpdateAlexaCacheObjects> executor = new ANotificationExecutor<UpdateAlexaCacheObjects>() {
    @Override
    public void execute(AObjectNotificationListener<UpdateAlexaCacheObjects> listener, UpdateAlexaCacheObjects object) {
      // Only prints the object, with no cache changes made here.
      System.out.println(object);
    }
  };

  public UpdateAlexaCacheObjectsHandler(Environment environment) {
    super(getExecutor(), environment);
  }

  public static ANotificationExecutor<UpdateAlexaCacheObjects> getExecutor() {
    return UpdateAlexaCacheObjectsHandler.executor;
  }

  public static void setExecutor(ANotificationExecutor<UpdateAlexaCacheObjects> executor) {
    UpdateAlexaCacheObjectsHandler.executor = executor;
  }
}
