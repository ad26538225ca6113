/*
 * Camera API extension module with two bus handlers, each gated by a filter nested at the bottom.
 * addCommandOffers looks up the user's permissions for the device and may attach stream and
 * movement offers to it. handleCommand routes each camera command to a typed overload and stores
 * the returned Result on the message. Every overload returns OkResult until a subclass overrides
 * it.
 */
package bsc.sdk.kernel.modules.api;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.camera.commands.MoveCameraCommand;
import bsc.api.modules.camera.commands.StartCameraCommand;
import bsc.api.modules.camera.commands.StartStreamCommand;
import bsc.api.modules.camera.commands.StopCameraCommand;
import bsc.api.modules.camera.commands.StopStreamCommand;
import bsc.api.modules.camera.commands.offer.MoveCameraOffer;
import bsc.api.modules.camera.commands.offer.StartStreamOffer;
import bsc.api.modules.camera.commands.offer.StopStreamOffer;
import bsc.api.modules.camera.model.Camera;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.filter.ObjectContainerFilter;
import bsc.sdk.kernel.bus.messages.kernel.user.permission.APermissionMessage;
import bsc.sdk.kernel.bus.messages.module.handler.HandleCommand;
import bsc.sdk.kernel.bus.messages.module.objects.AddCommandOffers;
import bsc.sdk.kernel.bus.messages.module.user.permission.device.GetDevicePermission;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * Skeletal implementation of the camera extension module. Overwrite the informing methods to add your custom implementation.
 */
public class CAMERA extends AApiExtensionModule {

	public CAMERA(AApplicationKernel kernel) {
		super(kernel);
	}

	@Handler(filters=@Filter(CameraOfferFilter.class))
	protected void addCommandOffers(AddCommandOffers message) {
		// The cast assumes an ADevice; any other object reaching this handler would throw
		// ClassCastException.
		ADevice device = (ADevice) message.getObject();
		APermissionMessage pMessage = new GetDevicePermission(message.getUserName(), device.getDeviceID());
		// Permissions are read right after now() returns, so this relies on the permission message
		// being filled during that call.
		postKernelMessage(pMessage).now();
		// The three offers are added together or not at all; StartCameraCommand and
		// StopCameraCommand get no offer here although handleCommand accepts them.
		if (pMessage.getPermissions().contains(Permission.VIEW_EXTENDED)) {
			device.addCommandOffer(new StartStreamOffer());
			device.addCommandOffer(new StopStreamOffer());
			device.addCommandOffer(new MoveCameraOffer());
		}
	}

	@Handler(filters=@Filter(CameraCommandFilter.class))
	protected void handleCommand(HandleCommand message) {
		// Stays null if the object matches none of the five types, and then any result already on
		// the message is left as is.
		Result result = null;
		if (message.getObject() instanceof MoveCameraCommand) {
			result = handleCommand((MoveCameraCommand) message.getObject());
		} else if (message.getObject() instanceof StartCameraCommand) {
			result = handleCommand((StartCameraCommand) message.getObject());
		} else if (message.getObject() instanceof StartStreamCommand) {
			result = handleCommand((StartStreamCommand) message.getObject());
		} else if (message.getObject() instanceof StopCameraCommand) {
			result = handleCommand((StopCameraCommand) message.getObject());
		} else if (message.getObject() instanceof StopStreamCommand) {
			result = handleCommand((StopStreamCommand) message.getObject());
		}
		if (result != null) {
			message.setResult(result);
		}
	}

	/**
	 * The overload is picked by the static type of the cast in handleCommand; override it in a
	 * subclass to return a real result.
	 */
	protected Result handleCommand(MoveCameraCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(StartCameraCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(StartStreamCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(StopCameraCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(StopStreamCommand command) {
		return new OkResult();
	}

	/**
	 * Names Camera as the only supported class for the offer handler's filter.
	 */
	@ObjectContainerFilter.ObjectContainerFilterSettings(supportedClasses={Camera.class})
	public static class CameraOfferFilter extends ObjectContainerFilter {}

	/**
	 * Lists the same five command classes that handleCommand tests; a class added here without a
	 * branch there leaves the message's result unset.
	 */
	@ObjectContainerFilter.ObjectContainerFilterSettings(supportedClasses={
			MoveCameraCommand.class,
			StartCameraCommand.class,
			StartStreamCommand.class,
			StopCameraCommand.class,
			StopStreamCommand.class})
	public static class CameraCommandFilter extends ObjectContainerFilter {}

}
