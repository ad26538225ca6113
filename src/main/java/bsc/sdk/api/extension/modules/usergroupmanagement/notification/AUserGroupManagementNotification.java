package bsc.sdk.api.extension.modules.usergroupmanagement.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class AUserGroupManagementNotification<T extends INotification> extends AObjectNotificationListener<T> {

    public AUserGroupManagementNotification(ANotificationExecutor<T> executor, Environment environment) {
        super(Enumerations.EXTENSION_ID.USERGROUPMANAGEMENT, executor, environment);
    }
}
