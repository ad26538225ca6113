/*
 * Transceiver exception fixed to the UNSUPPORTED_OPERATION error type, carrying no message or
 * cause.
 */
package bsc.sdk.api.exception.transceiver;

import bsc.api.Enumerations.ErrorType;
import bsc.sdk.api.exception.TransceiverException;

public class UnsupportedException extends TransceiverException
{

	private static final long serialVersionUID = -2369636298373282872L;

	public UnsupportedException()
	{
		super(ErrorType.UNSUPPORTED_OPERATION);
	}
}
