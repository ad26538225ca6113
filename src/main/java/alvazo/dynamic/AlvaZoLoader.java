package alvazo.dynamic;

import b.a.a.b.j_2;
import b.a.a.c.l;
import b.a.a.c.u;

import app.alvazo.Schema;

import java.io.IOException;

public class AlvaZoLoader {

	/**
	 * Parse the given Schema
	 * @param version schema version, currently ignored
	 * @param alvaZoSchema string
	 * @return the teach in object
	 * @throws j_2
	 * @throws l
	 * @throws IOException
	 */
	public static Schema parse(int version, String alvaZoSchema)throws j_2, l, IOException {
		
		// The version argument is ignored; parse failures surface as the declared exceptions
		// instead of a null result.
		return new u().S3(alvaZoSchema, DynamicAlvaZo.class);
	}
	
}
