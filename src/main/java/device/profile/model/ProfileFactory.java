/*
 * Parses JSON text, not a file path, into a ProfileModel. The version argument is not read, and
 * parse errors propagate as the declared exceptions.
 */
package device.profile.model;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.link.config.DeviceConfig;

import java.io.IOException;

public class ProfileFactory {

	public static DeviceConfig loadProfile(int version, String resource) throws JsonParseException, JsonMappingException, IOException {
		return new ObjectMapper().readValue(resource, ProfileModel.class);
	}

}
