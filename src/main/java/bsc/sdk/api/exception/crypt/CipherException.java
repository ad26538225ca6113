/*
 * Exception for cipher failures: constructors without an explicit ErrorType default to
 * CIPHER_FAILED, and the typed overloads let subclasses choose a different type.
 */
package bsc.sdk.api.exception.crypt;

import bsc.api.Enumerations.ErrorType;
import bsc.sdk.api.exception.TransceiverException;

public class CipherException extends TransceiverException
{

	private static final long serialVersionUID = -5021552519939982089L;

	public CipherException()
	{
		super(ErrorType.CIPHER_FAILED);
	}

	public CipherException(ErrorType errorType)
	{
		super(errorType);
	}

	public CipherException(String message)
	{
		super(ErrorType.CIPHER_FAILED, message);
	}

	public CipherException(ErrorType errorType, String message)
	{
		super(errorType, message);
	}
}
