/*
 * Handles device- and group-deletion objects for the BSC extension by deleting the matching local
 * object. isSupported limits incoming objects to DeviceDeleted and GroupDeleted. The static
 * executor builds a device or group URI from the deleted id and the transceiver's environment,
 * resolves it through the object manager and deletes the identifier when one is returned. The
 * result is an OkResult whether or not anything was deleted.
 */
package bsc.sdk.api.extension.modules.bsc.object;

import java.net.URI;
import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.modules.core.model.DeviceDeleted;
import bsc.api.modules.core.model.GroupDeleted;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.IHandleExecutor;
import bsc.sdk.api.handler.object.AObjectHandler;
import bsc.sdk.api.objects.manager.DeviceIdentifier;
import bsc.sdk.api.objects.manager.GroupIdentifier;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ObjectHandler extends AObjectHandler {
	private static IHandleExecutor executor = new IHandleExecutor() {
		@Override
		public Result doHandle(TransceiverIdentifier transceiverIdentifier, IApiObject object) {

			URI uri = null;
			ObjectIdentifier identifier = null;

			if (object instanceof DeviceDeleted) {
				DeviceDeleted device = (DeviceDeleted)object;

				uri = DeviceIdentifier.generateURI(device.getDeviceID(), transceiverIdentifier.getEnvironment());

				identifier = transceiverIdentifier.getEnvironment().getObjectManager().getIdentifierInstance(uri);
			} else if (object instanceof GroupDeleted) {
				GroupDeleted group = (GroupDeleted)object;

				// The numeric group id is turned into its string form before the group URI is
				// built.
				uri = GroupIdentifier.generateURI(String.valueOf(group.getGroupID()), transceiverIdentifier.getEnvironment());

				identifier = transceiverIdentifier.getEnvironment().getObjectManager().getIdentifierInstance(uri);
			}

			// The identifier stays null for any object that is neither deletion type, so such
			// objects are skipped without error.
			if (identifier != null) {
				//Delete the object...
				identifier.deleteObject();
			}

			return new OkResult();
		}
	};

	public ObjectHandler(Environment environment) {
		// The current static executor is passed in here, so setExecutor affects only handlers
		// constructed after the call.
		super(Enumerations.EXTENSION_ID.BSC, environment, executor);
	}

	public static IHandleExecutor getExecutor() {
		return executor;
	}

	public static void setExecutor(IHandleExecutor newExecutor) {
		executor = newExecutor;
	}

	@Override
	public boolean isSupported(IApiObject apiObject) {
		return (apiObject instanceof DeviceDeleted || apiObject instanceof GroupDeleted);
	}
}
