package alvazo.dynamic;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.alvazo.Schema;

import java.io.IOException;

public class AlvaZoLoader {

	/**
	 * Parse the given Schema
	 * @param version schema version, currently ignored
	 * @param alvaZoSchema string
	 * @return the teach in object
	 * @throws JsonParseException
	 * @throws JsonMappingException
	 * @throws IOException
	 */
	public static Schema parse(int version, String alvaZoSchema)throws JsonParseException, JsonMappingException, IOException {
		
		// The version argument is ignored; parse failures surface as the declared exceptions
		// instead of a null result.
		return new ObjectMapper().readValue(alvaZoSchema, DynamicAlvaZo.class);
	}
	
}
