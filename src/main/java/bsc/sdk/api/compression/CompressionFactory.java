package bsc.sdk.api.compression;

import bsc.api.Enumerations.CompressionType;
import bsc.sdk.api.compression.zip.ZIPCompression;

/**
 * Abstract factory for compression algorithm instances.
 */
public abstract class CompressionFactory {

	/**
	 * Created lazily by getDefaultFactory and replaceable through setDefaultFactory; the field is
	 * not synchronized, so concurrent first calls may each build a factory.
	 */
	private static CompressionFactory defaultFactory;

	/**
	 * Constructor.
	 */
	public CompressionFactory() {
		super();
	}

	/**
	 * Create the default factory.
	 * 
	 * @return default factory.
	 */
	public static CompressionFactory createDefaultFactory() {
		// create the factory mapping each compression type to its implementation
		CompressionFactory factory = new CompressionFactory() {

			@Override
			public ICompression createInstance(CompressionType compressionType) {

				ICompression compression;

				// A null type is treated like NONE and yields null rather than an exception.
				if (compressionType != null) {

					switch (compressionType) {
					case DEFLATE:
						compression = new ZIPCompression();
						break;
					case NONE:
						compression = null;
						break;
					// Any enum constant added later without a case here fails fast with
					// IllegalArgumentException instead of silently returning null.
					default:
						throw new IllegalArgumentException(
								"No compression for type " + compressionType);
					}

				} else {
					compression = null;
				}

				return compression;
			}
		};
		return factory;
	}

	/**
	 * Create a compression instance of the given compression type.
	 * 
	 * @param compressionType
	 *            from {@link CompressionType}
	 * @return compression instance, <code>null</code> if no compression is
	 *         provided.
	 */
	public static ICompression createNewInstance(CompressionType compressionType) {
		// Callers must handle a null result, which means no compression is applied for NONE or a
		// null type.
		return getDefaultFactory().createInstance(compressionType);
	}

	/**
	 * Default compression factory
	 * 
	 * @return default factory.
	 */
	public static CompressionFactory getDefaultFactory() {
		// A factory set to null through setDefaultFactory is replaced by a fresh default on the
		// next call.
		if (defaultFactory == null) {
			defaultFactory = createDefaultFactory();
		}
		return defaultFactory;
	}

	/**
	 * Default compression factory
	 * 
	 * @param defaultFactory
	 *            compression factory
	 */
	public static void setDefaultFactory(CompressionFactory defaultFactory) {
		CompressionFactory.defaultFactory = defaultFactory;
	}

	/**
	 * Create a compression instance.
	 * 
	 * @param algorithm
	 *            a compression type.
	 * @return instance, may be <code>null</code> if no compression is provided.
	 */
	public abstract ICompression createInstance(CompressionType algorithm);
}
