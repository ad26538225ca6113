/*
 * Exception for protocol failures whose constructors all funnel into the three-argument form,
 * filling gaps with defaults: a missing ErrorType becomes PROTOCOL_FAILED and a missing message or
 * cause becomes null. So new ProtocolException(cause) reaches TransceiverException as
 * PROTOCOL_FAILED with a null message and that cause.
 */
package bsc.sdk.api.exception.protocol;

import bsc.api.Enumerations.ErrorType;
import bsc.sdk.api.exception.TransceiverException;

public class ProtocolException extends TransceiverException
{
	private static final long serialVersionUID = 8562404788654668017L;

	public ProtocolException()
	{
		this(ErrorType.PROTOCOL_FAILED, null, null);
	}

	public ProtocolException(ErrorType errorType)
	{
		this(errorType, null, null);
	}

	public ProtocolException(final ErrorType errorType, final String message)
	{
		this(errorType, message, null);
	}

	public ProtocolException(final ErrorType errorType, final Throwable cause)
	{
		this(errorType, null, cause);
	}

	public ProtocolException(final ErrorType errorType, final String message, final Throwable cause)
	{
		super(errorType, message, cause);
	}

	public ProtocolException(final String message)
	{
		this(ErrorType.PROTOCOL_FAILED, message, null);
	}

	public ProtocolException(final String message, final Throwable cause)
	{
		this(ErrorType.PROTOCOL_FAILED, message, cause);
	}

	public ProtocolException(final Throwable cause)
	{
		this(ErrorType.PROTOCOL_FAILED, null, cause);
	}
}
