package bsc.sdk.api.notification;

import bsc.sdk.api.extension.notification.AObjectNotificationListener;

import i.i.c_2;
import i.i.d_2;

/**
 * Delivers a notification of type T to a matching listener.
 */
public abstract class ANotificationExecutor<T extends INotification> {

	protected final c_2 logger = d_2.f(this.getClass());

	public abstract void execute(AObjectNotificationListener<T> listener, T notification);

}
