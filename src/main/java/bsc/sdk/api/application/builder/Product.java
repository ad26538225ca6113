package bsc.sdk.api.application.builder;

import i.i.c_2;
import i.i.d_2;

public class Product {

	/**
	 * Creates the builder through its no-arg constructor and returns null if that fails, so
	 * callers must handle null.
	 */
	public static <T extends IBuilder<?>> T create(Class<T> builder) {
		try {
			return builder.newInstance();
		} catch (InstantiationException | IllegalAccessException ex) {
			logger.y(ex.getMessage(), ex);
		}
		return null;
	}
	private static c_2 logger = d_2.f(Product.class);

}
