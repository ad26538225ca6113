package app.link.config;

import device.profile.model.ProfileFactory;
import b.a.a.c.h0.b0.a0;

import java.io.IOException;

public class LinkConfigDeserializer extends a0<DelegatingLinkConfig> {
	private static final long serialVersionUID = -5282867441006163901L;

	public LinkConfigDeserializer() {
		super(Object.class);
	}

	@Override
	public DelegatingLinkConfig f(b.a.a.b.k_2 jp, b.a.a.c.g_2 ctxt) throws IOException, b.a.a.b.m {
		
		b.a.a.c.m root = (b.a.a.c.m) jp.o0().c(jp);
		
		// The schemaVersion field selects how ProfileFactory parses the document. It is read as an
		// int before the document is parsed.
		int version = root.c("schemaVersion").T();
		
		// The complete JSON text, including schemaVersion, is passed on, so the profile sees the
		// same document that was read.
		DeviceConfig profile = ProfileFactory.loadProfile(version, root.toString());

		return new DelegatingLinkConfig(profile);
	}

	public LinkConfigDeserializer(Class<?> vc) {
		super(vc);
	}

	public LinkConfigDeserializer(b.a.a.c.j_2 valueType) {
		super(valueType);
	}

	public LinkConfigDeserializer(a0<?> src) {
		super(src);
	}

}
