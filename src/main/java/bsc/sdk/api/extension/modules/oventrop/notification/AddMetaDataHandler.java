package bsc.sdk.api.extension.modules.oventrop.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

/**
 * The implementation of {@link AddMetaData} notifications.
 * <p>
 *
 */
public class AddMetaDataHandler extends AObjectNotificationListener<AddMetaData> {

	/**
	 * Keys for the meta data map.
	 * <p>
	 */
	public static enum KEYS {
		BALANCEABLE};

	/**
	 * Shared by all instances; the default executor is empty and leaves the notification object
	 * unchanged.
	 */
	private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {

		@Override
		public void execute(AObjectNotificationListener<AddMetaData> connector, AddMetaData object) {
			// No meta data is added by default.
		}
	};

	/**
	 * Creates a new instance of a notification handler.
	 * <p>
	 * 
	 */
	public AddMetaDataHandler(Environment environment) {
		// Passes the OVENTROP id directly instead of extending AOventropNotification; the current
		// static executor is captured here.
		super(Enumerations.EXTENSION_ID.OVENTROP, executor, environment);
	}

	/**
	 * Returns the notification executor of this handler.
	 * <p>
	 * 
	 * @return The executor of this handler.
	 */
	public static ANotificationExecutor<AddMetaData> getExecutor() {
		return executor;
	}

	/**
	 * Sets the notification executor of this handler.
	 * <p>
	 * 
	 * @param executor
	 *            The executor to set.
	 */
	public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
		// Takes effect only for handlers constructed after this call.
		AddMetaDataHandler.executor = executor;
	}

}
