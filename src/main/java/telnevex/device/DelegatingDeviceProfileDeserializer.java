package telnevex.device;

import b.a.a.b.k_2;
import b.a.a.b.m;
import b.a.a.c.g_2;
import b.a.a.c.h0.b0.a0;
import b.a.a.c.j_2;

import telnevex.device.profile.DeviceProfileFactory;

import java.io.IOException;

/**
 * Reads the whole JSON object as a tree first, so schemaVersion can be read before the profile is
 * bound.
 */
public class DelegatingDeviceProfileDeserializer extends a0<DelegatingDeviceProfile> {

	private static final long serialVersionUID = -5282867441006163901L;
	
	public DelegatingDeviceProfileDeserializer() {
		// Object.class is the declared value type; the produced type is DelegatingDeviceProfile.
		super(Object.class);
	}

	@Override
	public DelegatingDeviceProfile f(k_2 jp, g_2 ctxt) throws IOException, m {
		b.a.a.c.m node = (b.a.a.c.m) jp.o0().c(jp);
		int version = node.c("schemaVersion").T();
		DeviceProfile profile = DeviceProfileFactory.loadProfile(version, node.toString());
		return new DelegatingDeviceProfile(profile);
	}
	
	public DelegatingDeviceProfileDeserializer(Class<?> vc) {
		super(vc);
	}
	
	public DelegatingDeviceProfileDeserializer(j_2 vc) {
		super(vc);
	}
	
	public DelegatingDeviceProfileDeserializer(a0<?> src) {
		super(src);
	}
}
