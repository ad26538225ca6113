/*
 * Maps one-byte protocol codes to named constants and back. Each of the three enums stores one
 * byte per constant: getByte returns it, and a static getByByte scans the constants for an equal
 * byte and returns null when none matches. Two static lookups then turn a Manufacturer into a
 * country string or a display name. Both switch on the constant, so a null from
 * Manufacturer.getByByte must be checked before it is passed on, or the switch throws
 * NullPointerException.
 */
package bsc.sdk.tools;

public class EnOceanUtils {
	/**
	 * Packet kinds keyed by one byte; 0x00 and 0x08 have no constant, so getByByte returns null
	 * for them.
	 */
	public static enum PacketType {
		RADIO((byte) 0x01), RESPONSE((byte) 0x02), RADIO_SUB_TEL(
				(byte) 0x03), EVENT((byte) 0x04), COMMON_COMMAND(
				(byte) 0x05), SMART_ACK_COMMAND((byte) 0x06), REMOTE_MAN_COMMAND(
				(byte) 0x07), RADIO_MESSAGE((byte) 0x09), RADIO_ADVANCED(
				(byte) 0x0A);

		/**
		 * Linear scan over values(), comparing byte to byte, so the raw byte read from a packet
		 * can be passed in without masking.
		 */
		public static PacketType getByByte(byte b) {
			for (PacketType ptype : PacketType.values()) {
				if (ptype.getByte() == b) {
					return ptype;
				}
			}
			// Unknown codes give null rather than an exception, so callers must check the result.
			return null;
		}

		/**
		 * Set only in the constructor, so each constant's code stays fixed even though the field
		 * is not final.
		 */
		private byte code;

		private PacketType(byte code) {
			this.code = code;
		}

		public byte getByte() {
			return this.code;
		}
	}

	/**
	 * Codes above 0x7F, such as 0xF6 for RPS, are negative as Java bytes; the (byte) casts keep
	 * the same bit pattern, so they still equal the byte taken from a packet.
	 */
	public static enum OrgType {
		UNKNOWN((byte) 0), RPS((byte) 0xF6), BS1((byte) 0xD5), BS4(
				(byte) 0xA5), VLD((byte) 0xD2), MSC((byte) 0xD1), ADT(
				(byte) 0xA6), SM_LRN_REQ((byte) 0xC6), SM_LRN_ANS((byte) 0xC7), SM_REC(
				(byte) 0xA7), SYS_EX((byte) 0xC5), SEC((byte) 0x30), SEC_ENCAPS((byte) 0x31), SEC_DEC(
				(byte) (0x32)), SEC_TEACH_IN((byte) 0x35), UTE((byte) 0xD4);

		/**
		 * Byte 0 resolves to UNKNOWN, not to null; null comes only for codes no constant carries,
		 * for example 0x40.
		 */
		public static OrgType getByByte(byte b) {
			for (OrgType type : OrgType.values()) {
				if (type.getByte() == b) {
					return type;
				}
			}
			return null;
		}

		private byte code;

		private OrgType(byte code) {
			this.code = code;
		}

		public byte getByte() {
			return this.code;
		}
	}

	/**
	 * Codes run from 0x01 to 0x4B with gaps at 0x2E, 0x2F, 0x33 and 0x3D, plus MULTI_USER at 0xFF,
	 * which is -1 as a Java byte.
	 */
	public enum Manufacturer {
		PEHA((byte) 0x01), THERMOKON((byte) 0x02), SERVODAN((byte) 0x03), ECHOFLEX(
				(byte) 0x04), AWAG((byte) 0x05), HARDMEIER((byte) 0x06), REGULVAR(
				(byte) 0x07), AD_HOC((byte) 0x08), DISTECH((byte) 0x09), KIEBACK_PETER(
				(byte) 0x0A), ENOCEAN((byte) 0x0B), PROBARE((byte) (0x0C)), TELNEVEX(
				(byte) 0x0D), LEVITON((byte) 0x0E), HONEYWELL((byte) 0x0F), SPARTAN(
				(byte) 0x10), SIEMENS((byte) 0x11), TMAC((byte) 0x12), RELIABLE(
				(byte) 0x13), ELSNER((byte) 0x14), DIEHL((byte) 0x15), BSC(
				(byte) 0x16), S_AND_S((byte) 0x17), ZENO((byte) 0x18), INTESIS(
				(byte) 0x19), VIESSMANN((byte) 0x1A), LUTUO((byte) 0x1B), CAN2GO(
				(byte) 0x1C), SAUTER((byte) 0x1D), BOOT_UP((byte) 0x1E), OSRAM(
				(byte) 0x1F), UNOTECH((byte) 0x20), DELTA((byte) 0x21), UNITRONIC(
				(byte) 0x22), NANOSENSE((byte) 0x23), S4((byte) 0x24), MSR(
				(byte) 0x25), GE((byte) 0x26), MAICO((byte) 0x27), RUSKIN(
				(byte) 0x28), MAGNUM((byte) 0x29), KMC((byte) 0x2A), ECOLOGIX(
				(byte) 0x2B), TRIO2SYS((byte) 0x2C), AFRISO((byte) 0x2D), NEC(
				(byte) 0x30), ITEC((byte) 0x31), SIMICX((byte) 0x32), EUROTRONIC(
				(byte) 0x34), ART((byte) 0x35), TIANSU((byte) 0x36), WEINZIERL(
				(byte) 0x37), GIORDANO((byte) 0x38), ALPHAEOS((byte) 0x39), TAG(
				(byte) 0x3A), WATTSTOPPER((byte) 0x3B), PRESSAC((byte) 0x3C), GIGA(
				(byte) 0x3E), SENSORTEC((byte) 0x3F), JAEGER((byte) 0x40), AIR_SYS_COMP(
				(byte) 0x41), ERMINE((byte) 0x42), SODA((byte) 0x43), EKE((byte) 0x44), HOLTER(
				(byte) 0x45), IDRF((byte) 0x46), DEUTA((byte) 0x47), EWATTCH(
				(byte) 0x48), MICROPELT((byte) 0x49), CALEFFI((byte) 0x4A), DIGITAL_CONCEPTS(
				(byte) 0x4B), MULTI_USER((byte) 0xFF);

		/**
		 * Gap codes and any code above 0x4B except 0xFF give null.
		 */
		public static Manufacturer getByByte(byte b) {
			for (Manufacturer man : Manufacturer.values()) {
				if (man.getByte() == b) {
					return man;
				}
			}
			return null;
		}

		private byte code;

		private Manufacturer(byte code) {
			this.code = code;
		}

		public byte getByte() {
			return this.code;
		}
	}

	/**
	 * Groups constants by case fall-through: each run of labels leads to one assignment of r and
	 * then a break.
	 */
	public static String GetCountry(Manufacturer manufacturer) {
		// Declared final without a value, so the compiler demands exactly one assignment on every
		// path; a case missing its break would fail to compile instead of overwriting r.
		final String r;
		// A null manufacturer throws NullPointerException here; for example,
		// GetCountry(Manufacturer.getByByte((byte) 0x2E)) throws, because that code has no
		// constant.
		switch (manufacturer) {
		case KIEBACK_PETER:
		case PEHA:
		case THERMOKON:
		case ENOCEAN:
		case BSC:
		case S_AND_S:
		case TELNEVEX:
		case ELSNER:
		case SIEMENS:
		case VIESSMANN:
		case MICROPELT:
		case DIEHL:
		case UNOTECH:
		case INTESIS:
		case UNITRONIC:
		case AFRISO:
		case MSR:
		case DEUTA:
		case DIGITAL_CONCEPTS:
		case EUROTRONIC:
		case HOLTER:
		case MAICO:
		case WEINZIERL:
		case ALPHAEOS:
		case JAEGER:
		case SODA:
			r = "Germany";
			break;
		case ECHOFLEX:
		case DELTA:
		case CAN2GO:
		case RELIABLE:
		case SPARTAN:
			r = "Canada";
			break;
		case SAUTER:
		case AWAG:
		case BOOT_UP:
		case HARDMEIER:
		case SENSORTEC:
			r = "Switzerland";
			break;
		case LEVITON:
		case AD_HOC:
		case REGULVAR:
		case KMC:
		case ZENO:
		case S4:
		case MAGNUM:
		case RUSKIN:
		case WATTSTOPPER:
		case AIR_SYS_COMP:
		case OSRAM:
			r = "USA";
			break;
		case DISTECH:
		case EWATTCH:
		case GIGA:
		case IDRF:
		case TAG:
		case TRIO2SYS:
		case NANOSENSE:
			r = "France";
			break;
		case HONEYWELL:
		case PRESSAC:
		case ECOLOGIX:
			r = "UK";
			break;
		case TIANSU:
		case LUTUO:
			r = "China";
			break;
		case SIMICX:
		case NEC:
		case ART:
		case ERMINE:
		case ITEC:
			r = "Japan";
			break;
		case CALEFFI:
		case GIORDANO:
			r = "Italy";
			break;
		case EKE:
			r = "Finland";
			break;
		case SERVODAN:
			r = "Denmark";
			break;
		case PROBARE:
			r = "Austria";
			break;
		// Three constants reach this branch, MULTI_USER among them, so callers must handle a null
		// country.
		default:
			r = null;
		}
		return r;
	}

	/**
	 * Returns a fixed display string per constant and, like GetCountry, throws
	 * NullPointerException for a null argument.
	 */
	public static String GetName(Manufacturer manufacturer) {
		switch (manufacturer) {
		case ENOCEAN:
			return "EnOcean GmbH";
		case TELNEVEX:
			return "Telnevex GmbH";
		case MICROPELT:
			return "Micropelt GmbH";
		case THERMOKON:
			return "Thermokon";
		case PEHA:
			return "Peha";
		case SIEMENS:
			return "Siemens";
		case ELSNER:
			return "Elsner Elektronik GmbH";
		case BSC:
			return "Example Vendor Ltd.";
		case DEUTA:
			return "DEUTA Controls GmbH";
		case S_AND_S:
			return "S+S Regeltechnik GmbH";
		case VIESSMANN:
			return "Viessmann GmbH & Co. KG";
		case PROBARE:
			return "PROBARE, ViCOS GmbH";
		case DIEHL:
			return "Diehl Controls";
		case UNOTECH:
			return "Unotech";
		case INTESIS:
			return "Intesis Software SL";
		case UNITRONIC:
			return "Unitronic AG";
		case AFRISO:
			return "Afriso-Euro-Index";
		case DIGITAL_CONCEPTS:
			return "Digital Concepts GmbH";
		case ZENO:
			return "ZENO Controls, LLC";
		case HONEYWELL:
			return "Honeywell";
		case EWATTCH:
			return "Ewattch";
		case SERVODAN:
			return "Servodan";
		case WATTSTOPPER:
			return "Wattstopper";
		case AIR_SYS_COMP:
			return "Air System Components Inc.";
		case AWAG:
			return "AWAG Elektrotechnik AG";
		case HARDMEIER:
			return "Hardmeier electronics";
		case REGULVAR:
			return "Regulvar Inc.";
		case AD_HOC:
			return "Ad Hoc Electronics";
		case DISTECH:
			return "Distech Controls";
		case KIEBACK_PETER:
			return "Kieback&Peter";
		case LEVITON:
			return "Leviton";
		case SPARTAN:
			return "Spartan Peripheral Devices";
		case MAICO:
			return "Maico";
		case TAG:
			return "TAG technologies";
		case RELIABLE:
			return "Reliable Controls Corp.";
		case IDRF:
			return "ID-RF";
		case HOLTER:
			return "Holter  Regelarmaturen  GmbH & CO. KG";
		case TIANSU:
			return "TIANSU Automation Control System Co. Ltd.";
		case S4:
			return "The S4 Group";
		case MSR:
			return "MSR Solutions GmbH";
		case MAGNUM:
			return "Magnum Energy Solutions";
		case KMC:
			return "KMC Controls";
		case GIORDANO:
			return "Gruppo Giordano, Idea s.p.a.";
		case JAEGER:
			return "Jaeger Direkt ";
		case RUSKIN:
			return "Ruskin Company";
		case WEINZIERL:
			return "Weinzierl Engineering GmbH";
		case ERMINE:
			return "ERMINE Corp.";
		case LUTUO:
			return "Lutuo Technology";
		case NEC:
			return "NEC Access Technica Ltd.";
		case SAUTER:
			return "Sauter";
		case CAN2GO:
			return "CAN2GO";
		case ART:
			return "ART Japan Co. Ltd.";
		case GIGA:
			return "GIGA-concept";
		case SENSORTEC:
			return "sensortec AG";
		case ECHOFLEX:
			return "EchoFlex Solutions";
		case ECOLOGIX:
			return "Ecologix Controls";
		case OSRAM:
			return "Osram Sylvania";
		case TRIO2SYS:
			return "Trio2Sys";
		case NANOSENSE:
			return "NanoSense";
		case GE:
			return "GE";
		case DELTA:
			return "Delta Controls Inc.";
		case PRESSAC:
			return "Pressac Communications Ltd.";
		case EUROTRONIC:
			return "EUROtronic Technology GmbH";
		case SIMICX:
			return "SIMICX Co. Ltd.";
		case BOOT_UP:
			return "Boot-up";
		case ITEC:
			return "ITEC Corporation";
		case TMAC:
			return "T-Mac";
		case ALPHAEOS:
			return "alphaEOS AG";
		case SODA:
			return "SODA GmbH";
		case EKE:
			return "EKE-Automation Oy";
		case CALEFFI:
			return "Caleffi Spa.";
		// Only MULTI_USER has no case, so it comes back as its constant name, "MULTI_USER"; any
		// constant without a case lands here too.
		default:
			return manufacturer.name();
		}
	}
}
