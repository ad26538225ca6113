/*
 * Turns a JSON object into a DelegatingLinkConfig by reading the whole object as a tree and taking
 * its schemaVersion number. It then hands that version and the object, rendered back to JSON text,
 * to ProfileFactory.loadProfile, and wraps the profile it returns.
 */
package app.link.config;

import device.profile.model.ProfileFactory;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public class LinkConfigDeserializer extends StdDeserializer<DelegatingLinkConfig> {
	private static final long serialVersionUID = -5282867441006163901L;

	public LinkConfigDeserializer() {
		super(Object.class);
	}

	@Override
	public DelegatingLinkConfig deserialize(com.fasterxml.jackson.core.JsonParser jp, com.fasterxml.jackson.databind.DeserializationContext ctxt) throws IOException, com.fasterxml.jackson.core.JsonProcessingException {
		
		com.fasterxml.jackson.databind.JsonNode root = jp.getCodec().readTree(jp);
		
		// A missing schemaVersion makes root.get return null, so this line throws
		// NullPointerException; a value that asInt cannot read as a number becomes 0.
		int version = root.get("schemaVersion").asInt();
		
		DeviceConfig profile = ProfileFactory.loadProfile(version, root.toString());

		return new DelegatingLinkConfig(profile);
	}

	public LinkConfigDeserializer(Class<?> vc) {
		super(vc);
	}

	public LinkConfigDeserializer(com.fasterxml.jackson.databind.JavaType valueType) {
		super(valueType);
	}

	public LinkConfigDeserializer(StdDeserializer<?> src) {
		super(src);
	}

}
