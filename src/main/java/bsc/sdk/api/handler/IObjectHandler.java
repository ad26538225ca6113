/*
 * Contract for an identifiable handler that processes API objects and reports its environment,
 * extension and handler IDs, URI and which objects it accepts.
 */
package bsc.sdk.api.handler;

import bsc.api.IApiObject;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.IIdentifiable;

import java.net.URI;

public interface IObjectHandler extends IIdentifiable, IHandleExecutor
{

	public abstract Environment getEnvironment();

	public abstract String getExtensionID();

	public abstract String getHandlerID();

	public abstract URI getURI();
	
	public abstract boolean isSupported(IApiObject obj);

}
