package com.daldalix.support;

import io.reactivex.functions.Predicate;

/** Predicate helpers. */
public class Predicates {

	/** Combines predicates; the result passes only if every given predicate passes. */
	public static <T> Predicate<T> allOf(Predicate<T>... predicates) {
		// Stops at the first failing predicate. With no predicates, every item passes.
		return item -> {
			for (Predicate<T> predicate : predicates) {
				if (!predicate.test(item)) {
					return false;
				}
			}
			return true;
		};
	}
}
