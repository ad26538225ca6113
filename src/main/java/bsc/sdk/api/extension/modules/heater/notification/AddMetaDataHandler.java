package bsc.sdk.api.extension.modules.heater.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

public class AddMetaDataHandler extends AHeaterNotification<AddMetaData>  {
	/**
	 * Default executor does nothing, so AddMetaData notifications are ignored unless another
	 * executor is set.
	 */
	private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {
		@Override
		public void execute(final AObjectNotificationListener<AddMetaData> listener, final AddMetaData notification) {}
	};
	
	public AddMetaDataHandler(final Environment environment) {
		super(executor, environment);
	}

	public static ANotificationExecutor<AddMetaData> getExecutor() {
		return executor;
	}

	/**
	 * Only handlers built after this call use the new executor, because the constructor passes the
	 * current static value to super.
	 */
	public static void setExecutor(final ANotificationExecutor<AddMetaData> nextExecutor) {
		AddMetaDataHandler.executor = nextExecutor;
	}
}
