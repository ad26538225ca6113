package bsc.sdk.api.crypt;

import bsc.api.Enumerations.EncryptionType;
import bsc.sdk.api.crypt.aes.AESCipher;

/**
 * Abstract factory for cipher instances.
 */
public abstract class CipherFactory {

	/**
	 * Created lazily by getDefaultFactory and replaceable through setDefaultFactory; the field is
	 * not synchronized, so concurrent first calls may each build a factory.
	 */
	private static CipherFactory defaultFactory;

	/**
	 * Constructor.
	 */
	public CipherFactory() {
		super();
	}

	/**
	 * Create the default factory.
	 * 
	 * @return default factory.
	 */
	public static CipherFactory createDefaultFactory() {
		// create the factory mapping each encryption type to its cipher
		CipherFactory factory = new CipherFactory() {

			@Override
			public ICipher createInstance(EncryptionType cipherType) {

				ICipher cipher;

				// A null type is treated like NONE and yields null rather than an exception.
				if (cipherType != null) {

					switch (cipherType) {
					case AES:
						cipher = new AESCipher();
						break;
					case NONE:
						cipher = null;
						break;
					// Any enum constant added later without a case here fails with
					// IllegalArgumentException.
					default:
						throw new IllegalArgumentException(
								"No cipher for type " + cipherType);
					}

				} else {
					cipher = null;
				}

				return cipher;
			}
		};
		return factory;
	}

	/**
	 * Create a cipher instance of the given encryption type.
	 * 
	 * @param cipherType
	 *            from {@link EncryptionType}
	 * @return cipher instance, <code>null</code> if no cipher is provided.
	 */
	public static ICipher createNewInstance(EncryptionType cipherType) {
		// Callers must handle a null result, meaning no encryption is applied for NONE or a null
		// type.
		return getDefaultFactory().createInstance(cipherType);
	}

	/**
	 * Default cipher factory
	 * 
	 * @return default factory.
	 */
	public static CipherFactory getDefaultFactory() {
		if (defaultFactory == null) {
			defaultFactory = createDefaultFactory();
		}
		return defaultFactory;
	}

	/**
	 * Default cipher factory
	 * 
	 * @param defaultFactory
	 *            cipher factory
	 */
	public static void setDefaultFactory(CipherFactory defaultFactory) {
		CipherFactory.defaultFactory = defaultFactory;
	}

	/**
	 * Create a cipher instance.
	 * 
	 * @param algorithm
	 *            an encryption type.
	 * @return instance, may be <code>null</code> if no cipher is provided.
	 */
	public abstract ICipher createInstance(EncryptionType algorithm);
}
