package bsc.sdk.api.extension.modules.userconfig.notification;

import bsc.api.basic.AMetaInformation;
import bsc.api.transport.model.Caps;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.userconfig.UserConfigExtension;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

import java.util.HashMap;
import java.util.Map;

/**
 * Publishes the configured PRODUCT setting as meta information on Caps objects.
 */
public class AddMetaDataHandler extends AUserConfigNotification<AddMetaData> {

    /**
     * Only the settings listed here are copied into the meta information.
     */
    private final static UserConfigExtension.SETTINGS[] settings = {UserConfigExtension.SETTINGS.PRODUCT};

    private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {

        @Override
        public void execute(AObjectNotificationListener<AddMetaData> listener, AddMetaData object) {

            // The cast assumes this executor is only attached to AddMetaDataHandler listeners;
            // another listener type throws ClassCastException.
            AddMetaDataHandler realListener = (AddMetaDataHandler) listener;

            // Objects other than Caps are ignored. If PRODUCT is unset, the map is empty and
            // nothing is added.
            if (realListener != null && object.getObject() instanceof Caps) {

                AMetaInformation metaInformation = (Caps) object.getObject();

                HashMap<String,String> settingValues = realListener.getExtensionSettings(settings);

                for (Map.Entry<String, String> entry : settingValues.entrySet()) {
                    // Entries are filed under this listener's extension id, which is USERCONFIG.
                    metaInformation.addMetaInformation(realListener.getExtensionId(), entry.getKey(), entry.getValue());
                }
            }
        }
    };

    public AddMetaDataHandler(Environment environment) {
        super(executor, environment);
    }

    public static ANotificationExecutor<AddMetaData> getExecutor() {
        return executor;
    }

    public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
        AddMetaDataHandler.executor = executor;
    }
}
