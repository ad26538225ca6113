package app.link.config;

import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.List;

/**
 * This deserializes a LinkFunction2 from a JSON tree.
 */
public class LinkFunctionDeserializer extends StdDeserializer<LinkFunction2> {

	public LinkFunctionDeserializer() {
		super(Object.class);
	}

	@Override
	public LinkFunction2 deserialize(com.fasterxml.jackson.core.JsonParser jp, com.fasterxml.jackson.databind.DeserializationContext ctxt) throws IOException, com.fasterxml.jackson.core.JsonProcessingException {
		// The whole JSON value is read into a tree before any field is taken from it.
		com.fasterxml.jackson.databind.JsonNode root = (com.fasterxml.jackson.databind.JsonNode) jp.getCodec().readTree(jp);

		int id = ((Integer) root.get("id").numberValue()).intValue();
		LinkFunction2 lF = null;

		return lF;
	}

	/**
	 * This copies the list in order. A null element throws NullPointerException on unboxing, and
	 * an empty list gives an empty array.
	 */
	int[] toIntArray(List<Integer> list) {
		int[] ret = new int[list.size()];
		int i = 0;
		for (Integer e : list)
			ret[i++] = e.intValue();
		return ret;
	}

	public LinkFunctionDeserializer(Class<?> vc) {
		super(vc);
	}

	public LinkFunctionDeserializer(com.fasterxml.jackson.databind.JavaType valueType) {
		super(valueType);
	}

	public LinkFunctionDeserializer(StdDeserializer<?> src) {
		super(src);
	}

}
