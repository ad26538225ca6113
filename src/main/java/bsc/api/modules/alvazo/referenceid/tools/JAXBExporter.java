/*
 * Builds an XML catalogue of reference ids and reads it back. For each of fourteen enum classes,
 * process turns every constant into a ReferenceIdXml entry with the id string, its first sensor
 * name as main sensor and an action category, skipping constants that lack either.
 * prepareXmlSaveObject collects the entries in a fixed class order and adds Statistics with a
 * timestamp and the entry count, and XMLAccess writes the result to a path. The read and find
 * methods load the file through XMLAccess again and search it by id string; main runs a write, a
 * full read and one lookup against a file in the user's home directory.
 */
package bsc.api.modules.alvazo.referenceid.tools;

import bsc.api.modules.alvazo.referenceid.AFRISO;
import bsc.api.modules.alvazo.referenceid.BSC;
import bsc.api.modules.alvazo.referenceid.EEP;
import bsc.api.modules.alvazo.referenceid.TELNEVEX;
import bsc.api.modules.alvazo.referenceid.ENOCEAN;
import bsc.api.modules.alvazo.referenceid.EUROTRONIC;
import bsc.api.modules.alvazo.referenceid.GenericDevice;
import bsc.api.modules.alvazo.referenceid.HOPPE;
import bsc.api.modules.alvazo.referenceid.IQFY;
import bsc.api.modules.alvazo.referenceid.IReferenceID;
import bsc.api.modules.alvazo.referenceid.KP;
import bsc.api.modules.alvazo.referenceid.MACO;
import bsc.api.modules.alvazo.referenceid.MSR;
import bsc.api.modules.alvazo.referenceid.OVENTROP;
import bsc.api.modules.alvazo.referenceid.SERVODAN;
import bsc.api.modules.alvazo.referenceid.tools.xml.ReferenceIdXml;
import bsc.api.modules.alvazo.referenceid.tools.xml.ReferenceIdXmlSaveObject;
import bsc.api.modules.alvazo.referenceid.tools.xml.Statistics;
import bsc.api.modules.alvazo.referenceid.tools.xml.XMLAccess;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JAXBExporter {

	/**
	 * Dispatches on the runtime enum class to the matching overload below; the casts make the
	 * compiler pick the specific overload instead of calling back into this generic one. A class
	 * not in the chain gives null, which process treats like an unassigned constant.
	 */
	private static <T extends IReferenceID> String categoryFor(T referenceId) {
		if (referenceId instanceof TELNEVEX) {
			return categoryFor((TELNEVEX) referenceId);
		} else if (referenceId instanceof BSC) {
			return categoryFor((BSC) referenceId);
		} else if (referenceId instanceof AFRISO) {
			return categoryFor((AFRISO) referenceId);
		} else if (referenceId instanceof EEP) {
			return categoryFor((EEP) referenceId);
		} else if (referenceId instanceof ENOCEAN) {
			return categoryFor((ENOCEAN) referenceId);
		} else if (referenceId instanceof EUROTRONIC) {
			return categoryFor((EUROTRONIC) referenceId);
		} else if (referenceId instanceof GenericDevice) {
			return categoryFor((GenericDevice) referenceId);
		} else if (referenceId instanceof HOPPE) {
			return categoryFor((HOPPE) referenceId);
		} else if (referenceId instanceof IQFY) {
			return categoryFor((IQFY) referenceId);
		} else if (referenceId instanceof KP) {
			return categoryFor((KP) referenceId);
		} else if (referenceId instanceof MACO) {
			return categoryFor((MACO) referenceId);
		} else if (referenceId instanceof MSR) {
			return categoryFor((MSR) referenceId);
		} else if (referenceId instanceof OVENTROP) {
			return categoryFor((OVENTROP) referenceId);
		} else if (referenceId instanceof SERVODAN) {
			return categoryFor((SERVODAN) referenceId);
		}

		return null;
	}

	/**
	 * Searches an already loaded list, so repeated lookups need no file read; findReferenceIdInXML
	 * reads and parses the whole file on every call.
	 */
	public static ReferenceIdXml findReferenceIdInList(String referenceId, List<ReferenceIdXml> referenceIds) {
		return XMLAccess.findReferenceId(referenceId, referenceIds);
	}

	public static ReferenceIdXml findReferenceIdInXML(String referenceId, String xmlPath) {
		return XMLAccess.findReferenceId(referenceId, XMLAccess.readFromXML(xmlPath));
	}

	public static void main(String[] args) {
		// The file sits in the user's home directory and main writes it first, so the read and
		// lookup that follow see the entries just exported.
		String xmlPath = System.getProperty("user.home") + "/referenceIDs.xml";
		boolean writeReferenceIdsToXML = writeReferenceIdsToXML(xmlPath);
		System.out.println("Exporting to *.xml success: " + writeReferenceIdsToXML);
		System.out.println("=====================");
		List<ReferenceIdXml> readReferenceIdsFromXML = readReferenceIdsFromXML(xmlPath);

		for (ReferenceIdXml referenceId : readReferenceIdsFromXML) {
			System.out.println(referenceId);
		}

		System.out.println("=====================");

		// Looks up one fixed id in the freshly written file and prints whatever
		// XMLAccess.findReferenceId returns for it.
		ReferenceIdXml findReferenceIDInXML = findReferenceIdInXML("enocean.telnevex.tf.tf100d-230v", xmlPath);

		System.out.println(findReferenceIDInXML);
	}

	private static void prepareXmlSaveObject(ReferenceIdXmlSaveObject xmlObj) {

		// The order of these calls sets the order of entries in the written file; a new reference
		// id enum must be added here, to the instanceof chain in the generic categoryFor and as
		// its own overload, or none of its constants are exported.
		List<ReferenceIdXml> referenceIds = new ArrayList<>();
		process(AFRISO.class, referenceIds);
		process(BSC.class, referenceIds);
		process(EEP.class, referenceIds);
		process(TELNEVEX.class, referenceIds);
		process(ENOCEAN.class, referenceIds);
		process(EUROTRONIC.class, referenceIds);
		process(GenericDevice.class, referenceIds);
		process(HOPPE.class, referenceIds);
		process(IQFY.class, referenceIds);
		process(KP.class, referenceIds);
		process(MACO.class, referenceIds);
		process(MSR.class, referenceIds);
		process(OVENTROP.class, referenceIds);
		process(SERVODAN.class, referenceIds);

		Statistics stats = new Statistics();
		stats.setGeneratedAt(
				new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss.SSS").format(new Date(System.currentTimeMillis())));
		// Counts only entries that passed both checks in process, so skipped constants are not
		// included; the count is kept as a string.
		stats.setNumberOfEntries("" + referenceIds.size());

		xmlObj.setStatistics(stats);

		xmlObj.setReferenceIDs(referenceIds);
	}

	private static <T extends IReferenceID> void process(Class<T> classToProcess, List<ReferenceIdXml> referenceIds) {
		// Index 0 of the sensor list is taken as the main sensor; a constant whose first sensor
		// name is null, empty or only whitespace is reported on standard error and skipped before
		// any category lookup.
		T[] enumConstants = classToProcess.getEnumConstants();

		for (T referenceId : enumConstants) {
			String referenceIdString = referenceId.getReferenceId();
			String sensorName = referenceId.getSensorName(0);
			if (sensorName != null && !sensorName.trim().isEmpty()) {
				String actionCategory = categoryFor(referenceId);
				// A null or blank category also skips the constant, so the export holds only
				// constants with both a main sensor and a category.
				if (actionCategory != null && !actionCategory.trim().isEmpty()) {
					ReferenceIdXml referenceIdXml = new ReferenceIdXml();
					referenceIdXml.setReferenceID(referenceIdString);
					referenceIdXml.setMainSensorName(sensorName);
					referenceIdXml.setActionCategory(actionCategory);

					referenceIds.add(referenceIdXml);
				} else {
					System.err.println("Enum (" + referenceId + ") was not assigned to a category!");
				}
			} else {
				System.err.println("Enum (" + referenceId + ") has no main sensor!");
			}
		}

	}

	/**
	 * When XMLAccess returns null or the loaded object has no id list, a new empty list is
	 * returned, so the result is never null and callers can iterate it directly.
	 */
	public static List<ReferenceIdXml> readReferenceIdsFromXML(String xmlPath) {
		ReferenceIdXmlSaveObject fromXML = XMLAccess.readFromXML(xmlPath);

		if (fromXML == null) {
			return new ArrayList<>();
		}
		List<ReferenceIdXml> referenceIDs = fromXML.getReferenceIDs();
		if (referenceIDs == null) {
			referenceIDs = new ArrayList<ReferenceIdXml>();
		}
		return referenceIDs;
	}

	/**
	 * Rebuilds the full list from the enums on every call and returns whatever
	 * XMLAccess.writeToXML reports; nothing read earlier is merged in.
	 */
	public static boolean writeReferenceIdsToXML(String xmlPath) {

		ReferenceIdXmlSaveObject xmlObj = new ReferenceIdXmlSaveObject();
		prepareXmlSaveObject(xmlObj);
		return XMLAccess.writeToXML(xmlObj, xmlPath);
	}

	/**
	 * These strings are the action categories written to the XML. Any TELNEVEX constant not listed
	 * falls through to null and is left out of the export, so a new constant needs a case here.
	 */
	private static String categoryFor(TELNEVEX referenceId) {
		// The first group returns STATE, the middle one TEMPERATURE and the last VALUE; each
		// constant appears in at most one group, since Java rejects duplicate case labels.
		switch (referenceId) {
		case FMZ61_230V:
		case FSR14:
		case FSR61:
		case FSR61_230V:
		case FSR61NP:
		case FSR61NP_230V:
		case FSR61_230V_V2_1:
		case FSSA_230V:
		case FSVA_230V:
		case FTN61:
		case FTN61NP_230V:
		case FTN14:
		case FMS14:
		case FLC61NP:
		case F1FT65:
		case F4SR14_LED:
		case FSR14_2X:
		case FSR14SSR:
		case FSR14_4X:
		case FSR61_8_24V_UC:
		case FSR70_230V:
		case FSR71_2X_230V_V1_2:
		case FSR71_2X_230V_V2_3:
		case FSR71NP_230V_V1_1:
		case FSR71NP_230V_V2_3:
		case FSR71NP_2X_230V_V1_2:
		case FSR71NP_2X_230V_V2_3:
		case FSR71NP_4X_230V_V1_3:
		case FSR71NP_4X_230V_V2_3:
		case FSR61VA_10A:
		case FSR71SSR_2X_230V_V1_3:
		case FSR71SSR_2X_230V_V2_3:
		case TF61L_230V:
		case TF61R_230V:
		case TF100L_230V:
		case FSR14SSR_V4_3:
		case FSR14_2X_V4_3:
		case FSR14_4X_V4_3:
		case F4SR14_LED_V4_3:
		case TF_1FT:
		case TF_4FT:
		case TF_4PT:
		case TF_2ZT:
		case TF_TRSB55_TF:
		case TF_TRHB_BA_TF61:
		case TF_WTB:
		case TF_AHDSB_TF:
		case TF_8FM:
		case TF_WTB55:
		case TF_2ZT55:
		case TF_4FT55:
		case TF_4PT55:
		case TF_TA55L:
		case TF_TA65L:
		case PL_SAM1L:
		case TF_TRSB_TF:
		case TF_TRHB_TF61:
		case TF_TRHB55_TF61:
			return "STATE";
		case FAE14SSR:
		case FHK14:
		case FUTH65D:
		case FTR78S:
		case FAE14LPR:
		case TF_FKS:
		case TF_UTH:
		case TF_UTH55:
		case FTR55H:
		case FTR65HS:
		case TF_TRHB_FHK:
		case TF_TRHB55_FHK:
		case FTR55D:
		case BUTH65D:
		case F4HK14:
		case FKS_E:
		case FKS_E_MD15:
		case FKS_MD15:
		case FTR65:
		case FTR86B:
		case FHK14_V1_1:
		case FHK14_V2_1:
		case PL_SAMTEMP:
		case TF_FKS_SMARTDRIVE:
		case TF_TRSB_FHK:
		case TF_TRSB55_FHK:
		case FTRF65SB:
		case FUT55D:
		case TF_TRHB_BA_FHK:
		case FAE14LPR_4_1:
		case FAE14SSR_4_1:
		case FHK61_V0_3:
		case FHK61_FF:
		case FHK61_U:
		case FHK14_V4_1:
			return "TEMPERATURE";
		case FSB14:
		case FSB61:
		case FSUD_230V:
		case FUD61_230V:
		case TF100D_230V:
		case TF61D_230V:
		case TF61J_230V:
		case FUD14_V1_1:
		case FUD14_V3_1:
		case FUD14_800W_V1_1:
		case FUD14_800W_V3_1:
		case FDG71L_230V_2_1:
		case FDG71L_230V_1_1:
		case FSB61NP_230V_1_1:
		case FSB61NP_230V_2_1:
		case FSB61NP_230V_3_1:
		case FSB14_4_2:
		case FSB71_230V_V1_1:
		case FSB71_230V_V3_1:
		case FSB71_24VDC_V3_1:
		case FSB61NP_230V:
		case FUD14_800W_V3_8:
		case FUD14_V3_8:
		case FSG14_1_10V_V1_1:
		case FSG14_1_10V_V3_1:
		case FSG14_1_10V_V3_8:
		case FSG71_1_10V_V1_1:
		case FSG71_1_10V_V1_5:
		case FUD71L_1200W_230V_V1_1:
		case FUD71L_1200W_230V_V1_5:
		case FUD71_230V_V1_5:
		case FUD71_V1_1:
		case FUD61_230V_V2_1:
		case FSB14_2_1:
		case FSB14_1_1:
		case FRGBW:
		case FDG14_1_2:
		case FDG14_1_3:
		case FDG14_2_1:
		case FDG14_3_1:
		case FRGBW71L:
		case FLD61:
		case FKLD61:
		case FSB71_2x_230V_V1_1:
		case FSB71_2x_230V_V3_1:
		case PL_SAM2:
		case PL_SAMDR:
		case FUD70:
		case FUD62NPN_BLE:
		case FUD61NPN_230V:
		case PL_SAMDU:
		case TF_TA65J:
		case TF_TA65D:
		case TF_TA65DL:
		case TF_TAJ:
		case TF_TA55J:
		case TF_TA55D:
		case TF_TA55DL:
		case FWWKW71L_SINGLE_V1_1:
		case TF_DTB:
		case TF_DTB55:
		case FUD61:
		case FUD14:
			return "VALUE";
		}
		return null;
	}

	/**
	 * Same pattern as the TELNEVEX overload: a switch over the constant with grouped case labels,
	 * and null for any constant not named, so such constants are left out of the export.
	 */
	private static String categoryFor(BSC referenceId) {
		switch (referenceId) {
		case DIRECTION_TOGGLE_LEFT:
		case DIRECTION_TOGGLE_RIGHT:
			return "STATE";
		case DIMMER_ABSOLUTE:
		case DIMMER_RELATIVE:
			return "VALUE";
		case THERMOSTAT:
			return "TEMPERATURE";
		}
		return null;
	}

	private static String categoryFor(AFRISO referenceId) {
		switch (referenceId) {
		case FT:
		case FTF:
		case RFT:
		case RFTF:
			return "TEMPERATURE";
		}
		return null;
	}

	/**
	 * EEP constants map to STATE or TEMPERATURE; none map to VALUE.
	 */
	private static String categoryFor(EEP referenceId) {
		switch (referenceId) {
		case F6_01_01:
		case F6_02_01:
		case F6_02_02:
			return "STATE";
		case A5_10_02:
		case A5_10_03:
		case A5_10_04:
		case A5_10_06:
		case A5_10_11:
		case A5_10_12:
		case A5_10_22:
		case A5_10_23:
		case A5_20_01:
			return "TEMPERATURE";
		}
		return null;
	}

	/**
	 * With no case labels this overload returns null for every constant, so each ENOCEAN constant
	 * that has a main sensor is reported as not assigned to a category and left out; the HOPPE,
	 * IQFY, MACO, MSR and SERVODAN overloads below behave the same way.
	 */
	private static String categoryFor(ENOCEAN referenceId) {
		switch (referenceId) {

		}
		return null;
	}

	private static String categoryFor(EUROTRONIC referenceId) {
		switch (referenceId) {
		case STELLA_E:
			return "TEMPERATURE";
		}
		return null;
	}

	private static String categoryFor(GenericDevice referenceId) {
		switch (referenceId) {
		case ACTOR_CONTAINER:
		case ON_OFF:
		case OFF_ON:
			return "STATE";
		case DIMMER:
			return "VALUE";
		case SET_POINT:
			return "TEMPERATURE";
		}
		return null;
	}

	private static String categoryFor(HOPPE referenceId) {
		switch (referenceId) {

		}
		return null;
	}

	private static String categoryFor(IQFY referenceId) {
		switch (referenceId) {

		}
		return null;
	}

	/**
	 * KP maps only to TEMPERATURE, as do AFRISO, EUROTRONIC and OVENTROP.
	 */
	private static String categoryFor(KP referenceId) {
		switch (referenceId) {
		case MD10:
		case MD15:
		case RPW_301:
			return "TEMPERATURE";
		}
		return null;
	}

	private static String categoryFor(MACO referenceId) {
		switch (referenceId) {

		}
		return null;
	}

	private static String categoryFor(MSR referenceId) {
		switch (referenceId) {

		}
		return null;
	}

	private static String categoryFor(OVENTROP referenceId) {
		switch (referenceId) {
		case MH_CON_B:
		case R_TRONIC_RT_B_EEP_02:
		case R_TRONIC_RT_B_EEP_03:
		case R_TRONIC_RT_B_EEP_04:
		case R_TRONIC_RT_B_EEP_06:
		case R_TRONIC_RT_B_EEP_06_RPS:
		case R_TRONIC_TF_EEP_11:
		case R_TRONIC_TF_EEP_11_RPS:
		case R_TRONIC_TF_EEP_12:
		case R_TRONIC_TF_EEP_22:
		case R_TRONIC_TF_EEP_23:
			return "TEMPERATURE";
		}
		return null;
	}

	private static String categoryFor(SERVODAN referenceId) {
		switch (referenceId) {

		}
		return null;
	}

}
