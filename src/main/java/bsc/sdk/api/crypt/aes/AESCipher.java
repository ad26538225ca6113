/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with block padding, keyed from the secret
 * passed to setShared. With no secret set, or after setShared(null), both directions return their
 * input unchanged. Each direction reuses one cipher object, which encrypt and decrypt reset under
 * the instance lock before streaming data through doFinal.
 */
package bsc.sdk.api.crypt.aes;

import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.security.Checksum;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESFastEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class AESCipher implements ICipher
{
	private static Logger logger = LoggerFactory.getLogger(AESCipher.class);

	private BufferedBlockCipher encrypter;
	private BufferedBlockCipher decrypter;

	/**
	 * Streams the input through the cipher in 1024-byte chunks, then flushes the final block;
	 * returns null after logging if the cipher throws, as on bad padding when decrypting. For 20
	 * bytes of plaintext, processBytes emits one 16-byte block and buffers 4 bytes, which doFinal
	 * pads to a second block, giving 32 bytes.
	 */
	private byte[] doFinal(BufferedBlockCipher cipher, final byte buffer[])
	{
		ByteArrayInputStream bin = new ByteArrayInputStream(buffer);
		ByteArrayOutputStream bout = new ByteArrayOutputStream();

		byte[] tmpBuffer = new byte[1024];
		// Measured right after reset, when nothing is buffered, so it covers a full chunk plus
		// padding and every processBytes and doFinal output fits.
		byte[] rslt = new byte[cipher.getOutputSize(1024)];

		try
		{
			int readBytes;
			while ((readBytes = bin.read(tmpBuffer)) > -1)
			{
				final int ctBytes = cipher.processBytes(tmpBuffer, 0, readBytes, rslt, 0);
				if (ctBytes > 0)
					bout.write(rslt, 0, ctBytes);
			}

			final int ctBytes = cipher.doFinal(rslt, 0);
			if (ctBytes > 0)
				bout.write(rslt, 0, ctBytes);

			return bout.toByteArray();
		}
		catch (final Exception e)
		{
			logger.error(e.getMessage(), e);
		}
		finally
		{
			try
			{
				bin.close();
			}
			catch (final Exception x)
			{
			}
			try
			{
				bout.close();
			}
			catch (final Exception x)
			{
			}
		}

		return null;
	}

	@Override
	public synchronized byte[] decrypt(byte[] cipherdata)
	{
		if (decrypter == null)
			return cipherdata;

		decrypter.reset();
		return doFinal(decrypter, cipherdata);
	}

	@Override
	public synchronized byte[] encrypt(byte[] plaindata)
	{
		if (encrypter == null)
			return plaindata;

		encrypter.reset();
		return doFinal(encrypter, plaindata);
	}

	@Override
	public void setShared(byte[] shared)
	{
		if (shared != null)
		{
			// the AES key is the SHA-256 hash of the shared secret
			final byte[] keyBytes = Checksum.getSHA256Checksum(shared);
			encrypter = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESFastEngine()));
			encrypter.init(true, new KeyParameter(keyBytes));

			decrypter = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESFastEngine()));
			decrypter.init(false, new KeyParameter(keyBytes));

		}
		else
		{
			encrypter = null;
			decrypter = null;
		}
	}
}
