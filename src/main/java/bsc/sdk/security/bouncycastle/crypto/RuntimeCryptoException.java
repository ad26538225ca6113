package bsc.sdk.security.bouncycastle.crypto;

/**
 * Unchecked base for crypto failures, so methods may throw it without declaring it.
 */
public class RuntimeCryptoException
    extends RuntimeException
{

	private static final long serialVersionUID = 2338766457180943300L;

	/**
     * base constructor.
     */
    public RuntimeCryptoException()
    {
    }

    /**
     * create a RuntimeCryptoException with the given message.
     *
     * @param message the message to be carried with the exception.
     */
    public RuntimeCryptoException(
        String  message)
    {
        super(message);
    }
}
