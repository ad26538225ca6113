/*
 * Creates a builder reflectively through its no-argument constructor. If instantiation fails, it
 * logs the exception and returns null instead of throwing.
 */
package bsc.sdk.api.application.builder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Product {

	public static <T extends IBuilder<?>> T create(Class<T> builder) {
		try {
			return builder.newInstance();
		} catch (InstantiationException | IllegalAccessException ex) {
			logger.error(ex.getMessage(), ex);
		}
		return null;
	}
	private static Logger logger = LoggerFactory.getLogger(Product.class);

}
