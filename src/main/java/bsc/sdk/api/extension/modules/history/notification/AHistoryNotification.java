/*
 * Common base for history notification listeners: it fixes the MESSAGE extension identifier passed
 * to AObjectNotificationListener, so subclasses supply only their notification executor and
 * environment.
 */
package bsc.sdk.api.extension.modules.history.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class AHistoryNotification<T extends INotification> extends AObjectNotificationListener<T> {

    public AHistoryNotification(ANotificationExecutor<T> execObj, Environment environment) {
        super(Enumerations.EXTENSION_ID.MESSAGE, execObj, environment);
    }

}
