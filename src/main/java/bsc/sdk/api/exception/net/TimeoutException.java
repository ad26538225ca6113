/*
 * Transceiver exception fixed to the TIMEOUT error type, carrying no message or cause.
 */
package bsc.sdk.api.exception.net;

import bsc.api.Enumerations.ErrorType;
import bsc.sdk.api.exception.TransceiverException;

public class TimeoutException extends TransceiverException
{

	private static final long serialVersionUID = 3361673431368607467L;

	public TimeoutException()
	{
		super(ErrorType.TIMEOUT);
	}

}
