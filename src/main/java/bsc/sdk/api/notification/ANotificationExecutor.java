/*
 * Base for code that applies a notification of type T to a matching listener; each subclass gets a
 * logger named after it.
 */
package bsc.sdk.api.notification;

import bsc.sdk.api.extension.notification.AObjectNotificationListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ANotificationExecutor<T extends INotification> {

	protected final Logger logger = LoggerFactory.getLogger(this.getClass());

	public abstract void execute(AObjectNotificationListener<T> listener, T notification);

}
