package com.daldalix.support;

import e.a.x0.o;

/**
 * Casts the input to a string, validates it and returns it unchanged; a non-string input throws
 * ClassCastException.
 */
public final class StringPassThrough implements o {
	public static final StringPassThrough INSTANCE = new StringPassThrough();

	private StringPassThrough() {}

	@Override
	public final Object apply(Object input) throws Exception {
		String command;
		command = (String) input;
		StringHelper.validate(command);
		return command;
	}
}
