/*
 * Base for camera notification listeners: it pins the extension id to CAMERA and forwards the
 * notification executor and environment to the generic object notification listener, so subclasses
 * supply only those two.
 */
package bsc.sdk.api.extension.modules.camera.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

public abstract class ACameraNotification<T extends INotification> extends AObjectNotificationListener<T>
{
	public ACameraNotification(ANotificationExecutor< T > notificationExecutor, Environment environment)
	{
		super(Enumerations.EXTENSION_ID.CAMERA, notificationExecutor, environment);
	}
}
