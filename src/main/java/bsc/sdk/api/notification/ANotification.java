/*
 * Base notification that records its creation time in milliseconds since the epoch.
 */
package bsc.sdk.api.notification;

public class ANotification implements INotification {

	private final long timestamp;

	public long getTimestamp() {

		return this.timestamp;
	}

	public ANotification() {

		super();
		this.timestamp = System.currentTimeMillis();
	}
}
