/*
 * Listener for AddMetaData notifications whose static, replaceable executor does nothing by
 * default.
 */
package bsc.sdk.api.extension.modules.alexa.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

public class AddMetaDataHandler extends AAlexaNotification<AddMetaData> {
  /**
   * Ignores every notification until another executor is set.
   */
  private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {
    @Override
    public void execute(AObjectNotificationListener<AddMetaData> listener, AddMetaData object) {
    }
  };

  public AddMetaDataHandler(Environment environment) {
    // Reads the field directly, which gives the same value as getExecutor, at construction time.
    super(executor, environment);
  }

  public static ANotificationExecutor<AddMetaData> getExecutor() {
    return AddMetaDataHandler.executor;
  }

  public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
    AddMetaDataHandler.executor = executor;
  }

  /**
   * Detail keys declared alongside the handler.
   */
  public enum DETAILS {
    ALEXA_ACTIVE, ALEXA_LIVE_UPDATES,
  }
}
