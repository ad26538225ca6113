/*
 * Common contract for block ciphers: init sets direction and parameters, then processBlock
 * transforms one block of getBlockSize bytes.
 */
package bsc.sdk.security.bouncycastle.crypto;

public interface BlockCipher
{
    public void init(
        boolean             forEncryption,
        CipherParameters    params)
        throws IllegalArgumentException;

    public String getAlgorithmName();

    public int getBlockSize();

    public int processBlock(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
        throws DataLengthException, IllegalStateException;

    public void reset();
}
