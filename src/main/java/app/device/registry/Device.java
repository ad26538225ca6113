package app.device.registry;

/**
 * Registered device data.
 * 
 */
public class Device extends RegistryEntry {

	/**
	 * Every id is -1 until it is set; these ids refer to other entries, which Oem.findById,
	 * Color.findById and Delivery.findById resolve.
	 */
	private int id = -1;
	private String serial = null;
	private int oemId = -1;
	private int productId = -1;
	private int colorId = -1;
	private String description = null;

	private boolean active = false;

	private String note = null;
	private String fingerprint = null;

	private int deliveryId = -1;

	private Ticket[] tickets = null;

	/**
	 * Constructor.
	 */

	public Device() {
		super();

		// Each new Device stays in the global registry for the life of the process.
		register(this);
	}

	/**
	 * Finds device by id.
	 * 
	 * @param deviceId
	 * @return the device
	 */

	public static Device findById(int deviceId) {
		// Returns null when no device has the id; with duplicate ids, which match is returned is
		// unspecified.
		return (Device) find(deviceId, Device.class.getName());
	}

	// id getter
	@Override
	public int getId() {
		return this.id;
	}

	// fingerprint getter
	public String getFingerprint() {
		return this.fingerprint;
	}

	// color id getter
	public int getColorId() {
		return this.colorId;
	}

	// delivery id getter
	public int getDeliveryId() {
		return this.deliveryId;
	}

	// description getter
	public String getDescription() {
		return this.description;
	}

	// tickets getter
	public Ticket[] getTickets() {
		return this.tickets;
	}

	// oem id getter
	public int getOemId() {
		return this.oemId;
	}

	// product id getter
	public int getProductId() {
		return this.productId;
	}

	// note getter
	public String getNote() {
		return this.note;
	}

	// serial getter
	public String getSerial() {
		return this.serial;
	}

	// active state getter
	public boolean isActive() {
		return this.active;
	}

	// fingerprint setter
	public void setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;
	}

	// color id setter
	public void setColorId(int colorId) {
		this.colorId = colorId;
	}

	// delivery id setter
	public void setDeliveryId(int deliveryId) {
		this.deliveryId = deliveryId;
	}

	// description setter
	public void setDescription(String description) {
		this.description = description;
	}

	// id setter
	public void setId(int id) {
		this.id = id;
	}

	// tickets setter
	public void setTickets(Ticket[] tickets) {
		// The array is stored without copying, so callers share it.
		this.tickets = tickets;
	}

	// oem id setter
	public void setOemId(int oemId) {
		this.oemId = oemId;
	}

	// product id setter
	public void setProductId(int productId) {
		this.productId = productId;
	}

	// active state setter
	public void setActive(boolean active) {
		this.active = active;
	}

	// note setter
	public void setNote(String note) {
		this.note = note;
	}

	// serial setter
	public void setSerial(String serial) {
		this.serial = serial;
	}

	@Override
	public String toString() {
		return "Device: id=" + id + ", serial=" + serial + ", oem=" + oemId + ", product=" + productId + ", color=" + colorId + ", description=" + description + ", delivery=" + deliveryId;
	}
}
