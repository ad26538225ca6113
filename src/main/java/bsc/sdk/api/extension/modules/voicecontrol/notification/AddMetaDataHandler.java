/*
 * Receives AddMetaData notifications for voice control and passes them to a replaceable static
 * executor that by default does nothing.
 */
package bsc.sdk.api.extension.modules.voicecontrol.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

public class AddMetaDataHandler extends AVoiceControlNotification<AddMetaData>
{
	/**
	 * Each handler keeps the executor it was built with; a later setExecutor call reaches only new
	 * handlers, and null is rejected when the next one is constructed.
	 */
	private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>()
	{
		@Override
		public void execute(AObjectNotificationListener<AddMetaData> notificationListener, AddMetaData notification)
		{
			// DO NOTHING
		}
	};

	public AddMetaDataHandler(Environment environment)
	{
		super(executor, environment);
	}

	public static ANotificationExecutor<AddMetaData> getExecutor()
	{
		return executor;
	}

	public static void setExecutor(ANotificationExecutor<AddMetaData> executor)
	{
		AddMetaDataHandler.executor = executor;
	}

}
