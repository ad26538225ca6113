package bsc.sdk.api.extension.notification;

import bsc.sdk.api.notification.INotification;

/**
 * Contract for listeners that accept notifications of one class.
 */
public interface IObjectNotificationListener
{

	/**
	 * @return Supported class.
	 */
	Class<?> getSupportedClass();

	/**
	 * Notifies object notification listener about changed data.
	 * 
	 * @param notification
	 *            Notification with value data.
	 */
	void notificationReceived(INotification notification);

}
