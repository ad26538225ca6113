package bsc.sdk.api.extension.modules.metainfo.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

/**
 * Abstract class representing a {@link INotification} of an {@link Enumerations.EXTENSION_ID#METAINFO} {@link Extension}
 * 
 * @param <T>
 *            the type of the {@link INotification}
 */
public abstract class AMetaInfoNotification<T extends INotification> extends AObjectNotificationListener<T> {
    
    /**
     * Create a new AMetaInfoNotification
     * 
     * @param notification
     *            the {@link ANotificationExecutor}
     * @param environment
     *            the {@link Environment}
     */
    public AMetaInfoNotification(ANotificationExecutor<T> notification, Environment environment) {
        // Ties every notification listener in this extension to the METAINFO extension ID, so
        // subclasses supply only the executor and environment.
        super(Enumerations.EXTENSION_ID.METAINFO, notification, environment);
    }
    
}
