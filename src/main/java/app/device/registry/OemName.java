/*
 * Plain value holding an OEM code, a product code and a display name, all unset (-1 or null) until
 * assigned. DeviceModel indexes these by OEM code.
 */
package app.device.registry;

public class OemName {
	private int oem = -1;
	private int product = -1;
	private String name = null;

	public OemName() {
		super();
	}

	public String getName() {
		return name;
	}

	public int getOem() {
		return oem;
	}

	public int getProduct() {
		return product;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOem(int oem) {
		this.oem = oem;
	}

	public void setProduct(int product) {
		this.product = product;
	}

	@Override
	public String toString() {
		return "Oem Name: oem=" + oem + ", product=" + product + ", name=" + name;
	}
}
