/*
 * Protocol exception fixed to the UNKNOWN_PROTOCOL error type, with a null message and cause.
 */
package bsc.sdk.api.exception.protocol;

import bsc.api.Enumerations.ErrorType;

public class UnknownProtocolException extends ProtocolException
{

	private static final long serialVersionUID = -2730086572652173210L;

	public UnknownProtocolException()
	{
		super(ErrorType.UNKNOWN_PROTOCOL);
	}

}
