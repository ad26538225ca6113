/*
 * Common base for connections-extension notification listeners: it passes the CONNECTIONS
 * extension id to the generic object listener, so each subclass supplies only its notification
 * executor and the environment.
 */
package bsc.sdk.api.extension.modules.connections.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class AConnectionNotification<T extends INotification> extends AObjectNotificationListener<T>
{
    public AConnectionNotification(ANotificationExecutor<T> executor, Environment environment)
    {
        super(Enumerations.EXTENSION_ID.CONNECTIONS, executor, environment);
    }
}
