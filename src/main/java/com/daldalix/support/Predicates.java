package com.daldalix.support;

import e.a.x0.r;

/** Predicate helpers. */
public class Predicates {

	/** Combines predicates; the result passes only if every given predicate passes. */
	public static <T> r<T> allOf(r<T>... predicates) {
		// Stops at the first failing predicate. With no predicates, every item passes.
		return item -> {
			for (r<T> predicate : predicates) {
				if (!predicate.a(item)) {
					return false;
				}
			}
			return true;
		};
	}
}
