package bsc.sdk.api.extension.modules.objecttag.notification;

import bsc.api.IMetaInformation;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Group;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

/**
 * A notification handler for {@link AddMetaData}-notifications, adding a tag to devices and groups.
 * 
 * @deprecated The extension {@link ObjectTagExtension} is deprecated.
 */
@Deprecated
public class AddMetaDataHandler extends AObjectTagNotification<AddMetaData> {

    private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {
        @Override
        public void execute(AObjectNotificationListener<AddMetaData> handler, AddMetaData notification) {
            // The cast assumes the listener passed in is an AddMetaDataHandler. Any other listener
            // type throws a ClassCastException before the null check is reached.
            AddMetaDataHandler addMetaHandler = (AddMetaDataHandler)handler;
            IMetaInformation metaInfObject = notification.getObject();
            if (addMetaHandler == null || metaInfObject == null) {
                return;
            }
            // The tag remains null for objects that are neither an ADevice nor a Group, and in
            // that case no meta information is added.
            String objectTag = null;
            if (notification.getObject() instanceof ADevice) {
                objectTag = "get tag from somewhere";
            }
            if (notification.getObject() instanceof Group) {
                objectTag = "get tag from somewhere";
            }
            if (objectTag != null) {
                // The entry is stored under the key "TAG", scoped by this handler's extension id.
                // Code that reads the tag must use the same key and id.
                metaInfObject.addMetaInformation(addMetaHandler.getExtensionId(), "TAG", objectTag);
            }
        }
    };

    /**
     * Constructor of type {@link AddMetaDataHandler}.
     * 
     * @param environment the environment of this class/extension.
     */
    public AddMetaDataHandler(Environment environment) {
        // Reads the static executor at construction time, so replacing it afterwards does not
        // affect handlers that already exist.
        super(executor, environment);
    }

    /**
     * Gets the {@link ANotificationExecutor}.
     * 
     * @return the executor.
     */
    public static ANotificationExecutor<AddMetaData> getExecutor() {
        return AddMetaDataHandler.executor;
    }

    /**
     * Sets the {@link ANotificationExecutor}.
     * 
     * @param executor the executor to handle each {@link AddMetaData}.
     */
    public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
        AddMetaDataHandler.executor = executor;
    }

}
