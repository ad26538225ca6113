package bsc.sdk.api.extension.modules.userconfig.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.AExtension;
import bsc.sdk.api.extension.modules.userconfig.UserConfigExtension;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

import java.util.HashMap;

/**
 * Base for user-config notification listeners; every subclass is registered under the USERCONFIG
 * extension id, so getExtension resolves to that extension's settings.
 */
public abstract class AUserConfigNotification<T extends INotification> extends AObjectNotificationListener<T> {

    public AUserConfigNotification(ANotificationExecutor<T> executor, Environment environment) {
        super(Enumerations.EXTENSION_ID.USERCONFIG, executor, environment);
    }

    /**
     * Returns only the requested settings that have a value. A missing extension or an unset
     * setting yields no entry, never a null value, so callers get an empty map rather than null.
     */
    public HashMap<String,String> getExtensionSettings(UserConfigExtension.SETTINGS[] settings) {

        HashMap<String,String> currentSettings = new HashMap<String,String>();

        AExtension extension = (AExtension) getExtension();

        if (extension != null) {

            // Keys are the enum constant names, so renaming a SETTINGS constant changes the stored
            // key it reads.
            for (UserConfigExtension.SETTINGS currentSetting : settings) {

                String key = currentSetting.name();
                String value = extension.getExtensionSetting(key);

                if (value != null) {
                    currentSettings.put(key, value);
                }
            }
        }


        return currentSettings;
    }
}
