/*
 * Single entry point: process an API object from a transceiver, returning a Result.
 */
package bsc.sdk.api.handler;

import bsc.api.IApiObject;
import bsc.api.transport.result.Result;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public interface IHandleExecutor
{

	public Result doHandle(TransceiverIdentifier transceiver, IApiObject obj);

}
