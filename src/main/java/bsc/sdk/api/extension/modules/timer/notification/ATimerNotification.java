/*
 * Base class for timer notification listeners. It fixes the extension id to TIMER, so each
 * subclass only supplies the executor to run on a notification and the environment.
 */
package bsc.sdk.api.extension.modules.timer.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class ATimerNotification<T extends INotification> extends AObjectNotificationListener<T>
{
    public ATimerNotification(ANotificationExecutor<T> executor, Environment environment) {
       super(Enumerations.EXTENSION_ID.TIMER, executor, environment);
    }
}
