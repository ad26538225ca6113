package bsc.sdk.api.extension.modules.heater.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

/**
 * Base for heater notification listeners; binds each listener to the HEATER extension id so
 * subclasses only pass their executor.
 */
abstract public class AHeaterNotification<T extends INotification> extends AObjectNotificationListener<T> {
	public AHeaterNotification(final ANotificationExecutor<T> executor, final Environment environment) {
		super(Enumerations.EXTENSION_ID.HEATER, executor, environment);
	}
}
