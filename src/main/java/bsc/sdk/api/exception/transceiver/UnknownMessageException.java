/*
 * Transceiver exception fixed to the UNKNOWN_MESSAGE error type, carrying no message or cause.
 */
package bsc.sdk.api.exception.transceiver;

import bsc.api.Enumerations.ErrorType;
import bsc.sdk.api.exception.TransceiverException;

public class UnknownMessageException extends TransceiverException
{

	private static final long serialVersionUID = -662827746897614587L;

	public UnknownMessageException()
	{
		super(ErrorType.UNKNOWN_MESSAGE);
	}

}
