/*
 * Contract for dispatching a client's API objects to registered object handlers, registering and
 * removing handlers, and handing out unique handler ids.
 */
package bsc.sdk.api.handler.manager;

import bsc.api.IApiObject;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.Result;
import bsc.sdk.api.IManager;
import bsc.sdk.api.handler.IObjectHandler;
import bsc.sdk.api.handler.ObjectHandlerIdentifier;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public interface IHandleManager extends IManager<ObjectHandlerIdentifier, IObjectHandler> {

	/**
	 * Object handlers call this during construction to get their handler id.
	 */
	String getUniqueHandlerID();

	Result handle(TransceiverIdentifier clientID, TransmissionObject obj);

	Result handle(TransceiverIdentifier clientID, IApiObject obj);

	boolean registerHandler(IObjectHandler handler);

	boolean removeHandler(ObjectHandlerIdentifier handler);
}
