/*
 * Cipher exception fixed to the UNKNOWN_ENCRYPTION error type, carrying no message or cause.
 */
package bsc.sdk.api.exception.crypt;

import bsc.api.Enumerations.ErrorType;

public class UnknownEncryptionException extends CipherException
{

	private static final long serialVersionUID = 4947756766800616755L;

	public UnknownEncryptionException()
	{
		super(ErrorType.UNKNOWN_ENCRYPTION);
	}

}
