/*
 * Common base for iRoom notification listeners: it binds AObjectNotificationListener to the IROOM
 * extension identifier, so subclasses supply only their notification executor and environment.
 */
package bsc.sdk.api.extension.modules.iroom.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class AIRoomNotification<T extends INotification> extends AObjectNotificationListener<T> {

    public AIRoomNotification(ANotificationExecutor<T> execObj, Environment environment) {
        super(Enumerations.EXTENSION_ID.IROOM, execObj, environment);
    }

}
