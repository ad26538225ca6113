/*
 * Handles ApiTokenContainer objects for the M2M extension; isSupported picks them out. The default
 * executor answers every handled object with an OkResult without reading it. The executor is a
 * replaceable static field, and the current value is passed to the base handler at construction.
 */
package bsc.sdk.api.extension.modules.m2m.object;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.modules.m2m.model.ApiTokenContainer;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.IHandleExecutor;
import bsc.sdk.api.handler.object.AObjectHandler;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ApiTokenContainerHandler extends AObjectHandler {

	private static IHandleExecutor executor = new IHandleExecutor() {

		@Override
		public Result doHandle(TransceiverIdentifier transceiverIdentifier, IApiObject object) {
			return new OkResult();
		}
	};

	public static IHandleExecutor getExecutor() {
		return executor;
	}

	public static void setExecutor(IHandleExecutor executorArg) {
		executor = executorArg;
	}

	@Override
	public boolean isSupported(IApiObject object) {
		// instanceof is false for null, so a null object is reported as unsupported.
		return object instanceof ApiTokenContainer;
	}

	public ApiTokenContainerHandler(Environment environment) {
		// The executor is read here, so a later setExecutor leaves this handler unchanged.
		super(Enumerations.EXTENSION_ID.M2M, environment, executor);
	}

}
