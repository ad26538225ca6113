/*
 * Base class for the tap-function extension's notification listeners. Subclasses supply a typed
 * executor and an environment. The constructor fixes the extension ID to TF, so no subclass passes
 * it itself.
 */
package bsc.sdk.api.extension.modules.tf.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class ATapFunctionNotification<T extends INotification> extends AObjectNotificationListener<T> {

	public ATapFunctionNotification(ANotificationExecutor<T> notificationExecutor, Environment environment) {
		super(Enumerations.EXTENSION_ID.TF, notificationExecutor, environment);
	}
	
}
