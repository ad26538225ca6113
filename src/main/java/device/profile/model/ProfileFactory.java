package device.profile.model;

import b.a.a.b.j_2;
import b.a.a.c.l;
import b.a.a.c.u;

import app.link.config.DeviceConfig;

import java.io.IOException;

public class ProfileFactory {

	/**
	 * The version argument is unused; resource is parsed as JSON text into ProfileModel.
	 */
	public static DeviceConfig loadProfile(int version, String resource) throws j_2, l, IOException {
		return new u().S3(resource, ProfileModel.class);
	}

}
