package bsc.sdk.security.bouncycastle.crypto;

/**
 * Unchecked, since it extends RuntimeCryptoException. It is declared by BlockCipher.processBlock.
 */
public class DataLengthException
    extends RuntimeCryptoException
{

	private static final long serialVersionUID = -2809035149372797370L;

	/**
     * base constructor.
     */
    public DataLengthException()
    {
    }

    /**
     * create a DataLengthException with the given message.
     *
     * @param message the message to be carried with the exception.
     */
    public DataLengthException(
        String  message)
    {
        super(message);
    }
}
