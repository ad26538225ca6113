/*
 * Handles AddDeviceOffers notifications for the camera extension through a static executor that
 * can be replaced. The default executor adds a stream start offer, a stream stop offer and a move
 * offer to a device. It does so only when the device is a Camera and the notification grants
 * extended view permission.
 */
package bsc.sdk.api.extension.modules.camera.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.camera.commands.offer.MoveCameraOffer;
import bsc.api.modules.camera.commands.offer.StartStreamOffer;
import bsc.api.modules.camera.commands.offer.StopStreamOffer;
import bsc.api.modules.camera.model.Camera;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

public class AddDeviceOffersHandler extends ACameraNotification<AddDeviceOffers>
{
	/**
	 * Read once by the constructor, so setExecutor affects only handlers created afterwards.
	 */
	private static ANotificationExecutor< AddDeviceOffers > executor = new ANotificationExecutor< AddDeviceOffers >()
	{
		@Override
		public void execute(AObjectNotificationListener< AddDeviceOffers > listener, AddDeviceOffers object)
		{
			ADevice device = object.getDevice();
			
			// Both checks must pass, or the device is left unchanged. A null device fails the
			// instanceof test and receives nothing.
			if( object.getPermissions().contains(Permission.VIEW_EXTENDED) )
			{
				if( device instanceof Camera )
				{
					device.addCommandOffer(new StartStreamOffer());
					device.addCommandOffer(new StopStreamOffer());
					device.addCommandOffer(new MoveCameraOffer());
				}
			}
		}
	};
	
	

	public AddDeviceOffersHandler(Environment environment)
	{
		super(executor, environment);
	}
	
	
	public static ANotificationExecutor< AddDeviceOffers > getExecutor()
	{
		return executor;
	}
	public static void setExecutor(ANotificationExecutor< AddDeviceOffers > executor)
	{
		AddDeviceOffersHandler.executor = executor;
	}
}
