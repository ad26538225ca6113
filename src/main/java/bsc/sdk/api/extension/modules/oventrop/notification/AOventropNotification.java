/*
 * Abstract base for Oventrop notification listeners: it fixes the Oventrop extension ID and
 * forwards the subclass's notification executor and environment to the object notification
 * listener base class.
 */
package bsc.sdk.api.extension.modules.oventrop.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class AOventropNotification<T extends INotification> extends
		AObjectNotificationListener<T> {

	public AOventropNotification(ANotificationExecutor<T> executor, Environment environment) {
		super(Enumerations.EXTENSION_ID.OVENTROP, executor, environment);
	}
	
}
