/*
 * Base for core notification handlers that fixes the extension ID to CORE and forwards each
 * handler's executor and the environment to the object notification listener.
 */
package bsc.sdk.api.extension.modules.core.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class ACoreNotification<T extends INotification> extends AObjectNotificationListener<T> {

    public ACoreNotification(ANotificationExecutor<T> executor, Environment environment) {
        super(Enumerations.EXTENSION_ID.CORE, executor, environment);
    }
}
