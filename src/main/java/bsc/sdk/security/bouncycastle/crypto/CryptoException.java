package bsc.sdk.security.bouncycastle.crypto;

/**
 * Checked exception, so callers must catch or declare it, unlike RuntimeCryptoException.
 */
public class CryptoException
    extends Exception
{

	private static final long serialVersionUID = -5000764909946314868L;

	/**
     * base constructor.
     */
    public CryptoException()
    {
    }

    /**
     * create a CryptoException with the given message.
     *
     * @param message the message to be carried with the exception.
     */
    public CryptoException(
        String  message)
    {
        super(message);
    }
}
