/*
 * Encrypts and decrypts byte arrays, taking shared bytes through setShared; any call may throw
 * CipherException.
 */
package bsc.sdk.api.crypt;

import bsc.sdk.api.exception.crypt.CipherException;

public interface ICipher {

	public abstract void setShared(byte[] shared) throws CipherException;
	public abstract byte[] encrypt(byte[] bytes) throws CipherException;
	public abstract byte[] decrypt(byte[] bytes) throws CipherException;
}
