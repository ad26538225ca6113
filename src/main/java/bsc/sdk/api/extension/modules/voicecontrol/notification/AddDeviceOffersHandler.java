/*
 * Receives AddDeviceOffers notifications for voice control and passes them to a replaceable static
 * executor whose default ignores them.
 */
package bsc.sdk.api.extension.modules.voicecontrol.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;

public class AddDeviceOffersHandler extends AVoiceControlNotification<AddDeviceOffers>
{
	/**
	 * Read at construction and kept by the base listener, so setExecutor reaches only handlers
	 * built afterwards; a null here makes the next construction fail with a NullPointerException.
	 */
	private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>()
	{
		@Override
		public void execute(AObjectNotificationListener<AddDeviceOffers> notificationListener,
				AddDeviceOffers notification)
		{
			// DO NOTHING
		}
	};

	public AddDeviceOffersHandler(Environment environment)
	{
		super(AddDeviceOffersHandler.getExecutor(), environment);
	}

	public static ANotificationExecutor<AddDeviceOffers> getExecutor()
	{
		return executor;
	}

	public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor)
	{
		AddDeviceOffersHandler.executor = executor;
	}
}
