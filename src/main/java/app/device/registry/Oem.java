/*
 * Registry entry for an OEM with a code and a name. It registers itself on construction and uses
 * its code as the registry id, so findById matches against the code.
 */
package app.device.registry;

public class Oem extends RegistryEntry {
	private int code;
	private String name;

	// Oem default constructor
	public Oem() {
		super();
		this.code = -1;
		this.name = null;

		register(this);
	}

	public static Oem findById(int code) {
		return (Oem) find(code, Oem.class.getName());
	}

	@Override
	protected int getId() {
		return getCode();
	}

	public int getCode() {
		return this.code;
	}

	public String getName() {
		return this.name;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "Oem: code=" + code + ", name=" + name;
	}
}
