/*
 * Adds the token command offer to devices: when a device's offers are collected, a device that is
 * a ServerInterface gets a GetApiTokensOffer listing every token type; other devices get nothing.
 * The executor is a replaceable static field, and each handler takes the executor set when it is
 * constructed.
 */
package bsc.sdk.api.extension.modules.m2m.notification;

import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.m2m.commands.offers.GetApiTokensOffer;
import bsc.api.modules.m2m.model.ApiTokenContainer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;

public class AddDeviceOffersHandler extends AM2MNotification<AddDeviceOffers> {

	private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {

		@Override
		public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers notification) {

			// a server device is offered the token command for all token types
			if (notification.getDevice() instanceof ServerInterface) {
				// Passing values() offers every token type defined in
				// ApiTokenContainer.TOKEN_TYPE, so a new type is offered without changing this
				// line.
				notification.getDevice().addCommandOffer(new GetApiTokensOffer(ApiTokenContainer.TOKEN_TYPE.values()));
			}
		}
	};

	public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
		return executor;
	}

	public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
		// Handlers built before this call keep their old executor.
		AddDeviceOffersHandler.executor = executor;
	}

	public AddDeviceOffersHandler(Environment environment) {
		super(executor, environment);
	}

}
