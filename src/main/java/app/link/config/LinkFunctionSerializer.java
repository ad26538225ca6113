package app.link.config;

import b.a.a.c.e0;
import b.a.a.c.q0.v.m0;

import java.io.IOException;

/**
 * This serializes a LinkFunction2.
 */
public class LinkFunctionSerializer extends m0 {

	public LinkFunctionSerializer() {
		super(LinkFunction2.class);
	}

	@Override
	public void n(Object linkFunction_, b.a.a.b.h_2 gen, e0 serializers)
			throws IOException {
		// Any value that is not a LinkFunction2 throws ClassCastException here.
		LinkFunction2 linkFunction = (LinkFunction2) linkFunction_;

	}

	public LinkFunctionSerializer(Class t) {
		super(t);
	}

}
