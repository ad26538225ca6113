/*
 * Turns a JSON profile into a DelegatingDeviceProfile in two passes. It reads the whole object as
 * a tree, takes its schemaVersion, serializes the tree back to text and hands both to
 * DeviceProfileFactory, then wraps the result.
 */
package telnevex.device;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.JavaType;

import telnevex.device.profile.DeviceProfileFactory;

import java.io.IOException;

public class DelegatingDeviceProfileDeserializer extends StdDeserializer<DelegatingDeviceProfile> {

	private static final long serialVersionUID = -5282867441006163901L;
	
	public DelegatingDeviceProfileDeserializer() {
		super(Object.class);
	}

	@Override
	public DelegatingDeviceProfile deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		com.fasterxml.jackson.databind.JsonNode node = jp.getCodec().readTree(jp);
		// A missing schemaVersion key makes get return null and this line throw
		// NullPointerException. A non-numeric value becomes 0 through asInt.
		int version = node.get("schemaVersion").asInt();
		// The version is passed on, but the factory shown parses every version into the same
		// class.
		DeviceProfile profile = DeviceProfileFactory.loadProfile(version, node.toString());
		return new DelegatingDeviceProfile(profile);
	}
	
	public DelegatingDeviceProfileDeserializer(Class<?> vc) {
		super(vc);
	}
	
	public DelegatingDeviceProfileDeserializer(JavaType vc) {
		super(vc);
	}
	
	public DelegatingDeviceProfileDeserializer(StdDeserializer<?> src) {
		super(src);
	}
}
