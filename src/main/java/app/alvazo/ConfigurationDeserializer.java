/*
 * Turns Configuration JSON into a Configuration in one pass. It reads the whole document as a
 * tree, takes its top-level schemaVersion, and hands the version plus the document re-rendered as
 * JSON text to AlvaZoLoader.parse. The Schema it returns is wrapped in a new Configuration.
 */
package app.alvazo;

import alvazo.dynamic.AlvaZoLoader;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;

public class ConfigurationDeserializer extends StdDeserializer<Configuration> {

	private static final long SERIAL_VERSION_ID = -5282867441006163901L;

	public ConfigurationDeserializer() {
		// Created this way, the deserializer reports Object.class as its handled type rather than
		// Configuration.
		this(Object.class);
	}

	public ConfigurationDeserializer(Class<?> vc) {
		super(vc);
	}

	public ConfigurationDeserializer(StdDeserializer<?> src) {
		super(src);
	}

	public ConfigurationDeserializer(JavaType valueType) {
		super(valueType);
	}

	@Override
	public Configuration deserialize(JsonParser parser, DeserializationContext ctxt)
			throws IOException, JsonProcessingException {

		// read the whole configuration as a tree, the schema version selects the parser
		com.fasterxml.jackson.databind.JsonNode root = parser.getCodec().readTree(
				parser);

		// The root must be an object holding schemaVersion. root.get returns null when that field
		// is missing, so the chained asInt then throws NullPointerException; a textual value such
		// as "3" is converted to 3.
		Schema schema = AlvaZoLoader.parse(root.get("schemaVersion")
				.asInt(), root.toString());

		return new Configuration(schema);
	}

}
