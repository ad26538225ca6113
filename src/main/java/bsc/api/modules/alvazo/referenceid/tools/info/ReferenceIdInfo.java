/*
 * Holds descriptive text for a reference ID as mutable strings: type, manufacturer, category,
 * product and version. isValid treats type, manufacturer and product as required, while category
 * and version may stay null.
 */
package bsc.api.modules.alvazo.referenceid.tools.info;

public class ReferenceIdInfo {
	String type = null;
	String manufacturer = null;
	String product = null;
	String category = null;
	String version = null;
	
	/**
	 * The arguments take category before product, which differs from the field order. Callers
	 * passing values by position must follow this signature.
	 */
	public ReferenceIdInfo(String type, String manufacturer, String category, String product, String version) {
		super();
		this.type = type;
		this.manufacturer = manufacturer;
		this.category = category;
		this.product = product;
		this.version = version;
	}

	public String getCategory() {
		return category;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getProduct() {
		return product;
	}

	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public boolean isValid() {
		return type != null && manufacturer != null && product != null;
	}
	
	public void setCategory(String category) {
		this.category = category;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// Lists the fields in constructor order and prints a missing value as "null".
		return "ReferenceIdInfo [type=" + type + ", manufacturer=" + manufacturer + ", category=" + category + ", product=" + product + ", version=" + version + "]";
	}
	
}
