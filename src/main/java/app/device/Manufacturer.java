/*
 * Lists device manufacturers, each with a display name, a web address and a numeric code, and
 * turns a manufacturer plus a product type into text labels. Codes arrive as an int or a string
 * through fromCode and parseCode, and both fall back to UNKNOWN. describe and deviceLabel build
 * device names from the shared productLabel table, while controllerLabelFor builds controller
 * names. UNKNOWN gets fixed generic labels instead of its 'N/A' name.
 */
package app.device;

/**
 * Identifies the manufacturer of the device.
 * 
 */

public enum Manufacturer {
	UNKNOWN("N/A", "N/A", 0),
	BSC("Northwind Systems", "https://northwind.example", 1),
	TELNEVEX("Fabrikam", "https://fabrikam.example", 2),
	AFRISO("Contoso", "https://contoso.example", 3),
	BURG("Tailspin", "https://tailspin.example", 5);
	
	/**
	 * Translates product types into device names.
	 * 
	 * @param productType
	 * @return device name
	 */

	private String productLabel(ProductType productType) {
		// Several product types share one label. Any type without a case, such as SAFE2 or ESP32,
		// gets the generic label, and a null argument throws NullPointerException at the switch.
		switch (productType) {
			case CLOUD_SAFE:
				return "Cloud Safe";
			case Safe4:
			case NB1:
				return "Safe IV";
			case Safe4i7:
				return "Power-Safe IV";
			case Touch6:
				return "Touch IV";
			case PICO_APL3:
				return "Safe";
			case EAP165:
				return "EAP165";
			case ESI_100:
			case DRAGONBOARD:
				return "MiniSafe";
			default:
				return "SmartHome Device";
		}
	}

	/**
	 * Creates a controller label from the manufacturer name.
	 * 
	 * @param productType
	 * @return controller label
	 */

	private String controllerSuffixLabel(ProductType productType) {
		switch (productType) {
			case Safe4:
			case Safe4i7:
			case Touch6:
			default:
				return getName() + " SmartHome Controller";
		}
	}

	/**
	 * Scans all constants in turn. A code that matches none, such as 4, returns UNKNOWN rather
	 * than null.
	 */
	public static Manufacturer fromCode(int code) {
		for (Manufacturer manufacturer : Manufacturer.values()) {
			if (manufacturer.getCode() == code) {
				return manufacturer;
			}
		}

		return Manufacturer.UNKNOWN;
	}

	public static Manufacturer parseCode(String code) {
		// Stays 0 when code is null or not an integer, so both cases resolve to UNKNOWN, whose
		// code is 0. The parse error is only printed.
		int manufacturerCode = 0;

		if (code != null) {
			try {
				manufacturerCode = Integer.valueOf(code);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return fromCode(manufacturerCode);
	}

	private final String	displayName;
	private final String	url;
	private final int		code;

	private Manufacturer(String displayName, String url, int code) {
		this.displayName = displayName;
		this.url = url;
		this.code = code;
	}

	public String getName() {
		return displayName;
	}

	public int getCode() {
		return code;
	}

	public String describe(ProductType productType) {
		switch (productType) {
			case CLOUD_SAFE:
			case DRAGONBOARD:
			case ESI_100:
			case Safe4:
			case Safe4i7:
			case PICO_APL3:
			case NB1:
			case EAP165:
			case Touch6:
				// Every product type yields the display name, a space and the device label, e.g.
				// BSC with Safe4 gives its display name followed by ' Safe IV'.
				return getName() + " " + deviceLabel(productType);
			default:
				return getName() + " " + deviceLabel(productType);
		}
	}

	public String deviceLabel(ProductType productType) {
		// Only UNKNOWN skips the product table and returns the fixed lowercase 'SmartHome device'.
		switch (this) {
			case BSC:
				return productLabel(productType);
			case AFRISO:
				return productLabel(productType);
			case TELNEVEX:
				return productLabel(productType);
			case BURG:
				return productLabel(productType);
			default:
				return "SmartHome device";
		}
	}

	public String getUrl() {
		return url;
	}

	public String getUrlFor(ProductType productType) {
		return getUrl();
	}

	public String controllerLabelFor(ProductType productType) {
		switch (this) {
			case BSC:
				return controllerSuffixLabel(productType);
			case AFRISO:
				return controllerSuffixLabel(productType);
			case TELNEVEX:
				return controllerSuffixLabel(productType);
			case BURG:
				return controllerSuffixLabel(productType);
			// UNKNOWN gets no 'N/A' prefix here.
			default:
				return "SmartHome Controller";
		}
	}
}
