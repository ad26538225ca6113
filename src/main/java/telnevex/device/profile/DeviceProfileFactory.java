/*
 * Parses JSON text into a DeviceProfileData with a fresh default ObjectMapper on each call. The
 * version argument is not read.
 */
package telnevex.device.profile;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import telnevex.device.DeviceProfile;

import java.io.IOException;

public class DeviceProfileFactory {

	public static DeviceProfile loadProfile(int version, String resource) throws JsonParseException, JsonMappingException, IOException {
		return new ObjectMapper().readValue(resource, DeviceProfileData.class);
	}
}
