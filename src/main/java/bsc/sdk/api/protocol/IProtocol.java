/*
 * Declares a two-way codec that writes a TransmissionObject to bytes and reads bytes back, raising
 * ProtocolException on failure.
 */
package bsc.sdk.api.protocol;

import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.exception.protocol.ProtocolException;

public interface IProtocol {
	
	public byte [] writeObject (TransmissionObject obj) throws ProtocolException;

	public TransmissionObject readObject (byte [] data) throws ProtocolException;

	
}
