package telnevex.device.profile;

import b.a.a.b.j_2;
import b.a.a.c.l;
import b.a.a.c.u;

import telnevex.device.DeviceProfile;

import java.io.IOException;

public class DeviceProfileFactory {

	/**
	 * The version argument is unused; resource is JSON text bound to DeviceProfileData.
	 */
	public static DeviceProfile loadProfile(int version, String resource) throws j_2, l, IOException {
		return new u().S3(resource, DeviceProfileData.class);
	}
}
