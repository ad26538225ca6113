/*
 * Wraps another Schema and answers every Schema call by forwarding it to that wrapped instance.
 * Jackson builds it through ConfigurationDeserializer, which picks the wrapped schema from the
 * JSON.
 */
package app.alvazo;

/**
 * Configuration of an object that has
 * a alvazo workflow.
 */
@com.fasterxml.jackson.databind.annotation.JsonDeserialize(using = ConfigurationDeserializer.class)
public class Configuration implements Schema {

	/**
	 * Null after the no-argument constructor, so each forwarding getter throws
	 * NullPointerException until setSchema or the one-argument constructor supplies a schema.
	 */
	protected Schema schema = null;

	public Configuration() {
	}

	@Override
	public int getSchemaVersion() {
		return schema.getSchemaVersion();
	}

	@Override
	public View[] getViews() {
		return schema.getViews();
	}

	@Override
	public String getStartViewId() {

		return schema.getStartViewId();
	}

	@Override
	public String getDeviceId() {

		return schema.getDeviceId();
	}

	public Schema getSchema() {
		return schema;
	}

	public void setSchema(Schema schema) {
		this.schema = schema;
	}

	@Override
	public String toString() {

		return "Configuration [schema=" + schema + "]";
	}

	public Configuration(Schema schema) {
		super();
		this.schema = schema;
	}
}
