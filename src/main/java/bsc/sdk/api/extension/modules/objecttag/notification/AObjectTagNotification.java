package bsc.sdk.api.extension.modules.objecttag.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

/**
 * The base handler for incoming notifications of the object tag extension.
 *
 * @param <T> Notification type
 * @see ANotificationExecutor
 * @deprecated The extension {@link ObjectTagExtension} is deprecated.
 */
@Deprecated
public abstract class AObjectTagNotification<T extends INotification> extends AObjectNotificationListener<T> {

    /**
     * Constructor of {@link AObjectTagNotification}.
     *
     * @param executor the executor to handle each {@link INotification} of this extension.
     * @param environment the environment of this class/extension.
     */
    public AObjectTagNotification(ANotificationExecutor<T> executor, Environment environment) {
        // Ties every notification listener derived from this class to the object tag extension id,
        // so that the notifications it handles are attributed to this extension.
        super(Enumerations.EXTENSION_ID.OBJECT_TAG, executor, environment);
    }
}
