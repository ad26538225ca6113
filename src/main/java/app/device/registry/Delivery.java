/*
 * Registry entry for a delivery with an id, an address and a reference, all unset (-1 and null)
 * until assigned. Construction registers the instance.
 */
package app.device.registry;

public class Delivery extends RegistryEntry {
	private int id;
	private String address;
	private String reference;

	// Delivery default constructor
	public Delivery() {
		super();
		this.id = -1;
		this.address = null;
		this.reference = null;

		register(this);
	}

	/**
	 * Returns null when no registered delivery has this id. Ids are read at lookup time, so a
	 * value set with setId after construction is what gets matched.
	 */
	public static Delivery findById(int id) {
		return (Delivery) find(id, Delivery.class.getName());
	}

	@Override
	public int getId() {
		return this.id;
	}

	public String getAddress() {
		return this.address;
	}

	public String getReference() {
		return this.reference;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	@Override
	public String toString() {
		return "Delivery: id=" + id + ", address=" + address + ", reference=" + reference;
	}
}
