/*
 * Exception for compression failures: constructors without an explicit ErrorType default to
 * COMPRESSION_FAILED, while the typed overloads let subclasses supply a narrower type.
 */
package bsc.sdk.api.exception.compression;

import bsc.api.Enumerations.ErrorType;
import bsc.sdk.api.exception.TransceiverException;

public class CompressionException extends TransceiverException
{

	private static final long serialVersionUID = 1512421327250645944L;

	public CompressionException()
	{
		super(ErrorType.COMPRESSION_FAILED);
	}

	public CompressionException(ErrorType errorType)
	{
		super(errorType);
	}

	public CompressionException(String message)
	{
		super(ErrorType.COMPRESSION_FAILED, message);
	}

	public CompressionException(ErrorType errorType, String message)
	{
		super(errorType, message);
	}
}
