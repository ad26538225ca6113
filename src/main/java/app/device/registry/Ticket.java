/*
 * Registry entry for a ticket that links a key to OEM, license and device ids, all unset (-1 or
 * null) until assigned. Construction registers the instance.
 */
package app.device.registry;

/**
 * A registered ticket.
 * 
 */

public class Ticket extends RegistryEntry {

	private int id = -1;
	private String key = null;
	private int oemId = -1;
	private int licenseId = -1;
	private int deviceId = -1;

	/**
	 * Constructor.
	 */

	public Ticket() {
		super();

		register(this);
	}

	/**
	 * Matches on the id given through setId and returns null when no ticket has it.
	 */
	public static Ticket findById(int id) {
		return (Ticket) find(id, Ticket.class.getName());
	}

	@Override
	public int getId() {
		return this.id;
	}

	public int getDevice() {
		return this.deviceId;
	}

	public String getKey() {
		return this.key;
	}

	public int getLicense() {
		return this.licenseId;
	}

	public int getOem() {
		return this.oemId;
	}

	public void setDevice(int device) {
		this.deviceId = device;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLicense(int license) {
		this.licenseId = license;
	}

	public void setOem(int oem) {
		this.oemId = oem;
	}

	@Override
	public String toString() {
		// The device id follows 'device' directly, e.g. 'device7'.
		return "Ticket: id=" + id + ", key=" + key + ", oem=" + oemId + ", license=" + licenseId + ", device" + deviceId;
	}
}
