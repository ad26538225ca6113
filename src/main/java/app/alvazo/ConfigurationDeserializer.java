package app.alvazo;

import alvazo.dynamic.AlvaZoLoader;
import b.a.a.b.k_2;
import b.a.a.b.m;
import b.a.a.c.g_2;
import b.a.a.c.h0.b0.a0;
import b.a.a.c.j_2;

import java.io.IOException;

public class ConfigurationDeserializer extends a0<Configuration2> {

	private static final long SERIAL_VERSION_ID = -5282867441006163901L;

	public ConfigurationDeserializer() {
		this(Object.class);
	}

	public ConfigurationDeserializer(Class<?> vc) {
		super(vc);
	}

	public ConfigurationDeserializer(a0<?> src) {
		super(src);
	}

	public ConfigurationDeserializer(j_2 valueType) {
		super(valueType);
	}

	/**
	 * Reads the whole JSON object as a tree first, because the schemaVersion field decides how the
	 * rest of the text is parsed.
	 */
	@Override
	public Configuration2 f(k_2 parser, g_2 ctxt)
			throws IOException, m {

		// read the whole configuration as a tree, the schema version selects the parser
		b.a.a.c.m root = (b.a.a.c.m) parser.o0().c(
				parser);

		// The full tree is passed back as text; a missing schemaVersion field fails here before
		// any parsing is done.
		Schema schema = AlvaZoLoader.parse(root.c("schemaVersion")
				.T(), root.toString());

		return new Configuration2(schema);
	}

}
