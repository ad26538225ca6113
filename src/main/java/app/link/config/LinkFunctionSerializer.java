package app.link.config;

import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

/**
 * This serializes a LinkFunction2.
 */
public class LinkFunctionSerializer extends StdSerializer {

	public LinkFunctionSerializer() {
		super(LinkFunction2.class);
	}

	@Override
	public void serialize(Object linkFunction_, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider serializers)
			throws IOException {
		// Any value that is not a LinkFunction2 throws ClassCastException here.
		LinkFunction2 linkFunction = (LinkFunction2) linkFunction_;

	}

	public LinkFunctionSerializer(Class t) {
		super(t);
	}

}
