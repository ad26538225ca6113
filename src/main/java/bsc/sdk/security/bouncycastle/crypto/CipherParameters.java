/*
 * Marker type with no members, passed to BlockCipher.init.
 */
package bsc.sdk.security.bouncycastle.crypto;

public interface CipherParameters
{

}
