package bsc.sdk.api.extension.modules.alvazo.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

/**
 * Base for teach-in notification listeners; it fixes the extension id to ALVAZO so subclasses
 * pass only their executor and environment.
 */
public abstract class AAlvaZoNotification<T extends INotification> extends AObjectNotificationListener<T> {
	
	public AAlvaZoNotification(ANotificationExecutor<T> executor, Environment environment) {
		super(Enumerations.EXTENSION_ID.ALVAZO, executor, environment);
	}
	
}
