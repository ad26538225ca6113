package com.daldalix.support;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import timber.log.Timber;

/** An assortment of null-safe consumer utilities. */
public class NullSafeConsumers {

	/** Passes each non-null value to the consumer; exceptions thrown by the consumer are logged. */
	public static <T> void forEachNonNull(Consumer<T> consumer, T... values) {
		// Only null elements are skipped; a null array itself throws NullPointerException here. A
		// failing consumer call is logged and the loop moves on to the next value.
		for (T value : values) {
			if (value != null) {
				try {
					consumer.accept(value);
				} catch (Exception e) {
					Timber.e(e, "Exception in consumer.");
				}
			}
		}
	}

	/**
	 * Tests the input against {@link Objects#requireNonNull(Object, String)}.
	 * The message will be prefixed by name.
	 */
	public static <T> T requireNotNull(final T object, final String name) {
		// For example, name "user" gives the message "user may not be null!".
		return Objects.requireNonNull( object, name + " may not be null!");
	}
}
