package app.device;

import java.text.ParseException;

/**
 * Various types of home automation controller products.
 * 
 * <ul>
 * <li>UNKNOWN: 500M</li>
 * <li>ESI_100: 1500M</li>
 * <li>PICO_APL3: 4G</li>
 * <li>DRAGONBOARD: 2G</li>
 * </ul>
 * 
 */

public enum ProductType {
	/**
	 * The second argument is a size string parsed into bytes; null leaves the size at -1.
	 */
	UNKNOWN(0, "500M"),
	CLOUD_SAFE(10, null),
	SAFE2(20003, null),
	ESI_100(20004, "1500M"),
	Touch2(20005, null),
	NB1(20006, null),
	Safe4(20007, null),
	Touch6(20008, null),
	Safe4i7(20009, null),
	EAP165(20010, null),
	PICO_APL3(20011, "4G"),
	DRAGONBOARD(20012, "2G"),
	ESP32(20013, null),
	FGSMv2(20014, null),
	TF_IP_Cam(20015, null),
	ZGSM(20016, null);

	public final static String SERIAL_PREFIX = "de-northwind-sn";

	public static ProductType fromCode(int code) {
		for (ProductType productType : ProductType.values()) {
			if (productType.getCode() == code) {
				return productType;
			}
		}

		return ProductType.UNKNOWN;
	}

	/**
	 * A null or non-numeric code becomes 0, which resolves to UNKNOWN.
	 */
	public static ProductType fromCodeString(String code) {
		int productText = 0;

		if (code != null) {
			try {
				productText = Integer.valueOf(code);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return fromCode(productText);
	}

	/**
	 * Throws NullPointerException on a null model number, because switch on a String dereferences
	 * it.
	 */
	public static ProductType fromModelNumber(String modelNumber) {
		// maps a hardware model number to its product type; null if not known
		switch (modelNumber) {
			case "EMB-BT4":
			case "PD10RI":
			case "PD10BI":
			case "PD10AI":
			case "08606e":
				return Safe4;
			case "FX50V6":
				return Touch6;
			case "EMB-H110B":
				return Safe4i7;
			case "PH10SI":
			case "PH11SI":
			case "PH11SI_mPCIE_HDout":
				return Safe4i7;
			default:
				return null;
		}
	}

	private final int	code;
	private final long	sizeBytes;

	private ProductType(int code, String size) {
		this.code = code;

		long bytes = -1L;

		if (size != null) {
			try {
				// A malformed size is printed and leaves -1, so enum initialisation does not fail.
				bytes = parseSize(size);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		this.sizeBytes = bytes;
	}

	public int getCode() {
		return code;
	}

	public long getSizeBytes() {
		return sizeBytes;
	}

	/**
	 * Parses a size string with unit into bytes.
	 * 
	 * @param sizeString
	 * @return bytes
	 * @throws ParseException
	 */

	public static long parseSize(String sizeString) throws ParseException {
		// separate number by units; convert text to bytes
		String unit = sizeString.replaceAll("[0-9]", "").toUpperCase().trim();
		// Strips the unit letters and parses the number, e.g. "1500M" gives unit "M" and 1500.
		long size = Long.parseLong(sizeString.replaceAll(unit, "").trim());

		// The missing breaks are deliberate: each unit falls through to the smaller ones, e.g.
		// "2G" gives 2*1024^3 = 2147483648. Any other unit leaves the plain number.
		switch (unit) {
			case "T":
				size *= 1024L;
			case "G":
				size *= 1024L;
			case "M":
				size *= 1024L;
			case "K":
				size *= 1024L;
		}

		return size;
	}

}
