/*
 * Compression exception fixed to the UNKNOWN_COMPRESSION error type, carrying no message or cause.
 */
package bsc.sdk.api.exception.compression;

import bsc.api.Enumerations.ErrorType;

public class UnknownCompressionException extends CompressionException
{

	private static final long serialVersionUID = -303440847876563658L;

	public UnknownCompressionException()
	{
		super(ErrorType.UNKNOWN_COMPRESSION);
	}

}
