package app.link.config;

import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

/**
 * This serializes a LinkFunctionEnum.
 */
public class LinkFunctionSerializer extends StdSerializer {

	public LinkFunctionSerializer() {
		super(LinkFunctionEnum.class);
	}

	/**
	 * Writes the function as an object with its id, which LinkFunctionDeserializer looks the
	 * constant up by, and the names, description, channels and settings that it gives back to it.
	 */
	@Override
	public void serialize(Object linkFunction_, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider serializers)
			throws IOException {
		// Any value that is not a LinkFunctionEnum throws ClassCastException here.
		LinkFunctionEnum linkFunction = (LinkFunctionEnum) linkFunction_;

		gen.writeStartObject();
		gen.writeNumberField("id", linkFunction.getId());
		serializers.defaultSerializeField("namesByLanguage", linkFunction.getNamesByLanguage(), gen);
		if (!linkFunction.getDescription().isEmpty())
			serializers.defaultSerializeField("description", linkFunction.getDescription(), gen);
		if (linkFunction.getChannels() != null)
			serializers.defaultSerializeField("channels", linkFunction.getChannels(), gen);
		if (linkFunction.getSettings() != null)
			serializers.defaultSerializeField("settings", linkFunction.getSettings(), gen);
		gen.writeEndObject();
	}

	public LinkFunctionSerializer(Class t) {
		super(t);
	}

}
