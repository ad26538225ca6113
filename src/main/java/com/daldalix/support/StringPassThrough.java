/*
 * Raw-typed Function singleton that casts its input to String, checks it with
 * StringHelper.validate and returns it unchanged.
 */
package com.daldalix.support;

import io.reactivex.functions.Function;

public final class StringPassThrough implements Function {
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
