/*
 * Maps a JSON object back to one of the LinkFunctionEnum constants. A linear scan over the
 * constants picks the one whose getId equals the id field, and the scan stops at the first match.
 * Each optional field that is present and not null is then copied onto that constant through its
 * setter. An id that matches no constant yields null and changes nothing.
 */
package app.link.config;

import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * This deserializes a LinkFunctionEnum from a JSON tree.
 */
public class LinkFunctionDeserializer extends StdDeserializer<LinkFunctionEnum> {

	public LinkFunctionDeserializer() {
		super(Object.class);
	}

	@Override
	public LinkFunctionEnum deserialize(com.fasterxml.jackson.core.JsonParser jp, com.fasterxml.jackson.databind.DeserializationContext ctxt) throws IOException, com.fasterxml.jackson.core.JsonProcessingException {
		com.fasterxml.jackson.databind.JsonNode root = jp.getCodec().readTree(jp);

		// The cast only works when the id node holds an Integer: a long or decimal id throws
		// ClassCastException, and a missing id throws NullPointerException.
		int id = ((Integer) root.get("id").numberValue()).intValue();
		LinkFunctionEnum lF = null;
		for (LinkFunctionEnum function : LinkFunctionEnum.values()) {
			if (function.getId() == id) {
				lF = function;
				break;
			}
		}

		// The constant is shared, so what the document gives for it is set on it for the whole
		// program; a field that the document leaves out keeps its value.
		if (lF != null) {
			com.fasterxml.jackson.core.ObjectCodec codec = jp.getCodec();
			if (root.hasNonNull("namesByLanguage"))
				lF.setNamesByLanguage(codec.treeToValue(root.get("namesByLanguage"), Map.class));
			if (root.hasNonNull("description"))
				lF.setDescriptionMap(codec.treeToValue(root.get("description"), Map.class));
			// Channels are read as a List<Integer> and copied into the int[] that the enum stores.
			if (root.hasNonNull("channels"))
				lF.setChannels(toIntArray(codec.readValue(root.get("channels").traverse(codec),
						new com.fasterxml.jackson.core.type.TypeReference<List<Integer>>() {})));
			if (root.hasNonNull("settings"))
				lF.setSettings(codec.readValue(root.get("settings").traverse(codec),
						new com.fasterxml.jackson.core.type.TypeReference<List<PageRange>>() {}));
		}

		return lF;
	}

	/**
	 * Unboxes the elements in list order, so a null element throws NullPointerException.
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
