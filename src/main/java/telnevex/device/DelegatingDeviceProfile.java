/*
 * Implements DeviceProfile by forwarding every getter to a wrapped DeviceProfile. The class
 * annotation makes Jackson build instances through DelegatingDeviceProfileDeserializer, which
 * parses the JSON into a concrete profile and wraps it. Callers can then hold the interface type
 * while the concrete class is chosen at read time.
 */
package telnevex.device;

@com.fasterxml.jackson.databind.annotation.JsonDeserialize(using = DelegatingDeviceProfileDeserializer.class)
public class DelegatingDeviceProfile implements DeviceProfile {

	protected DeviceProfile delegate;

	/**
	 * The delegate starts out null, so every forwarded getter throws NullPointerException until
	 * setDelegate is called.
	 */
	public DelegatingDeviceProfile() {}

	@Override
	public int getSchemaVersion() {
		return delegate.getSchemaVersion();
	}

	@Override
	public boolean isEnabled() {
		return delegate.isEnabled();
	}

	@Override
	public String getManufacturer() {
		return delegate.getManufacturer();
	}

	@Override
	public String getName() {
		return delegate.getName();
	}

	@Override
	public String getModel() {
		return delegate.getModel();
	}

	public DeviceProfile getDelegate() {
		return delegate;
	}

	public void setDelegate(DeviceProfile delegate) {
		this.delegate = delegate;
	}

	@Override
	public String[] getAcknowledgeNames() {
		return delegate.getAcknowledgeNames();
	}

	@Override
	public SensorIndex[] getSensorIndex() {
		return delegate.getSensorIndex();
	}

	@Override
	public String[] getSubTypes() {
		return delegate.getSubTypes();
	}

	@Override
	public String getSuperType() {
		return delegate.getSuperType();
	}

	@Override
	public Category[] getTags() {
		return delegate.getTags();
	}

	@Override
	public String[] getAlvaZoNames() {
		return delegate.getAlvaZoNames();
	}

	public DelegatingDeviceProfile(DeviceProfile delegate) {
		this.delegate = delegate;
	}

}
