/*
 * Tap-function listener for AddMetaData notifications. Its default static executor has an empty
 * body, so each notification is accepted and left without effect. A replacement set through
 * setExecutor is passed to handlers constructed afterwards.
 */
package bsc.sdk.api.extension.modules.tf.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

public class AddMetaDataHandler extends ATapFunctionNotification<AddMetaData> {

	/**
	 * Enumeration DETAILS
	 *
	 */
	public static enum DETAILS {
		TAPABLE,
		CHANNELS;
	}
	
	private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {
		
		// Empty body: the default adds no metadata and has no side effects.
		@Override
		public void execute(AObjectNotificationListener<AddMetaData> source, AddMetaData notification) {
		}
	};
	
	/**
	 * Constructor for AddMetaDataHandler.
	 * @param environment
	 */
	public AddMetaDataHandler(Environment environment) {
		// Hands the base class the static executor as it stands when this handler is built.
		super(executor, environment);
	}

	/**
	 * Method getExecutor.
	 * @return ANotificationExecutor<AddMetaData>
	 */
	public static ANotificationExecutor<AddMetaData> getExecutor() {
		return executor;
	}

	/**
	 * Method setExecutor.
	 * @param executor ANotificationExecutor<AddMetaData>
	 */
	public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
		// Only handlers constructed after this call receive the new executor.
		AddMetaDataHandler.executor = executor;
	}
	
}
