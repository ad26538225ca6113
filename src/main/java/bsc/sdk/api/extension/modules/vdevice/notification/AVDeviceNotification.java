/*
 * Base for virtual device notification listeners: it fixes the VDEVICE extension identifier and
 * forwards the executor and environment that each subclass provides to the object notification
 * listener.
 */
package bsc.sdk.api.extension.modules.vdevice.notification;

import bsc.api.Enumerations.EXTENSION_ID;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class AVDeviceNotification<T extends INotification> extends AObjectNotificationListener<T> {
	public AVDeviceNotification(ANotificationExecutor<T> i_executor, Environment i_environment) {
		super(EXTENSION_ID.VDEVICE, i_executor, i_environment);
	}
}
