/*
 * Base class for schedule notification listeners. It fixes the SCHEDULE extension id, so
 * subclasses pass only their notification executor and the environment to the object notification
 * listener.
 */
package bsc.sdk.api.extension.modules.schedule.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class AScheduleNotification<T extends INotification> extends AObjectNotificationListener<T> {
    public AScheduleNotification(ANotificationExecutor<T> executor, Environment env) {
        super(Enumerations.EXTENSION_ID.SCHEDULE, executor, env);
    }
}
