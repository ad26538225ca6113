/*
 * Base for the message module's notification listeners: it fixes the extension id to MESSAGE, so
 * each subclass supplies only its notification executor and the environment to the object
 * notification listener.
 */
package bsc.sdk.api.extension.modules.message.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class AMessageNotification <T extends INotification> extends AObjectNotificationListener<T> {

	public AMessageNotification(ANotificationExecutor<T> executor, Environment environment) {
		super(Enumerations.EXTENSION_ID.MESSAGE, executor, environment);
	}

}
