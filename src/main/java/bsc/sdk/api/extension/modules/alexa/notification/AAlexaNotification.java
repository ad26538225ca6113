/*
 * Base for Alexa notification listeners that ties them to the ALEXA extension id and gives
 * subclasses a way to read extension settings.
 */
package bsc.sdk.api.extension.modules.alexa.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.AExtension;
import bsc.sdk.api.extension.modules.bsc.BscExtension;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

import java.util.HashMap;

public abstract class AAlexaNotification<T extends INotification> extends AObjectNotificationListener<T> {
  public AAlexaNotification(ANotificationExecutor<T> executor, Environment environment) {
    super(Enumerations.EXTENSION_ID.ALEXA, executor, environment);
  }

  /**
   * Maps each requested setting's enum name to its stored value, leaving out settings with no
   * value; for example, two names where one has a null value give a one-entry map. With no
   * extension the map is empty.
   */
  public HashMap<String, String> getExtensionSettings(BscExtension.SETTINGS[] EXTENSION_SETTINGS) {
    HashMap<String, String> settings = new HashMap<>();

    // The cast throws ClassCastException if the extension is not an AExtension.
    AExtension sdkExtension = (AExtension) this.getExtension();
    if (sdkExtension != null) {
      for (BscExtension.SETTINGS s : EXTENSION_SETTINGS) {
        String key = s.name();
        String extensionSetting = sdkExtension.getExtensionSetting(key);
        if (extensionSetting != null) {
          settings.put(key, extensionSetting);
        }
      }
    }

    return settings;
  }
}
