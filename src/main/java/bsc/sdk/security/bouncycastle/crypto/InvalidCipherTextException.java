package bsc.sdk.security.bouncycastle.crypto;

/**
 * Checked, since it extends CryptoException, so callers catching CryptoException also receive this
 * subtype.
 */
public class InvalidCipherTextException
    extends CryptoException
{

	private static final long serialVersionUID = 6700952057805094414L;

	/**
     * base constructor.
     */
    public InvalidCipherTextException()
    {
    }

    /**
     * create a InvalidCipherTextException with the given message.
     *
     * @param message the message to be carried with the exception.
     */
    public InvalidCipherTextException(
        String  message)
    {
        super(message);
    }
}
