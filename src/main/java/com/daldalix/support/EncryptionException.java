/*
 * Unchecked exception. SecurePreferences wraps every failure of get, put and remove in it, so
 * callers need no checked handling.
 */
package com.daldalix.support;

public class EncryptionException extends RuntimeException {

	public EncryptionException() {}

	public EncryptionException( final String msg ) {
		super( msg );
	}

	public EncryptionException( final String msg, final Throwable throwable ) {
		super( msg, throwable );
	}

	public EncryptionException( final Throwable throwable ) {
		super( throwable );
	}
}
