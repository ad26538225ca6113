/*
 * Splits reference id strings into manufacturer, product, model, option and an optional meta tag,
 * and counts an id as valid when the resulting ReferenceIdInfo says so. The main method gathers
 * the enum constants of those classes in ReferenceIDs.includedClasses that implement IReferenceID,
 * runs each through the same parse, and prints the valid and invalid ids in two groups. The
 * IReferenceID overloads pass the id string on to the String versions.
 */
package bsc.api.modules.alvazo.referenceid.tools;

import bsc.api.modules.alvazo.referenceid.IReferenceID;
import bsc.api.modules.alvazo.referenceid.ReferenceIDs;
import bsc.api.modules.alvazo.referenceid.tools.info.ReferenceIdInfo;

import java.util.ArrayList;
import java.util.List;

public class InfoParser {

	public static void main(String[] args) throws InterruptedException {
		List<IReferenceID> allReferenceIDs = new ArrayList<IReferenceID>();
		// Only enum classes contribute: getEnumConstants returns null for any other class, and
		// classes not implementing IReferenceID are passed over.
		for (Class<?> referenceIDClass : ReferenceIDs.includedClasses) {

			if (IReferenceID.class.isAssignableFrom(referenceIDClass)) {
				Object[] enumConstants = referenceIDClass.getEnumConstants();
				if (enumConstants != null) {

					for (Object object : enumConstants) {
						try {
							allReferenceIDs.add((IReferenceID) object);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		System.out.print("Validate " + allReferenceIDs.size() + " reference ids");
		List<IReferenceID> valid = new ArrayList<IReferenceID>();
		List<IReferenceID> invalid = new ArrayList<IReferenceID>();
		// Every id lands in exactly one of the two lists, so their sizes add up to the count
		// printed above; one dot is printed per id as progress.
		for (IReferenceID referenceID : allReferenceIDs) {
			System.out.print(".");
			boolean isValid = validateReferenceID(referenceID);
			if (isValid) {
				valid.add(referenceID);
			} else {
				invalid.add(referenceID);
			}

		}
		System.out.println();
		System.out.println("---------------------------------------");

		System.out.println("Valid: " + valid.size());
		System.out.println("---------------------------------------");
		for (IReferenceID iReferenceID : valid) {
			System.out.println(iReferenceID.getReferenceId());
		}
		System.out.println("---------------------------------------");

		System.out.println("Invalid: " + invalid.size());
		System.out.println("---------------------------------------");
		for (IReferenceID iReferenceID : invalid) {
			System.out.println(iReferenceID.getReferenceId());
		}

	}

	public static boolean validateReferenceID(IReferenceID referenceID) {
		return validateReferenceID(referenceID.getReferenceId());
	}

	public static ReferenceIdInfo parseReferenceID(IReferenceID referenceID) {
		return parseReferenceID(referenceID.getReferenceId());
	}

	public static boolean validateReferenceID(String referenceID) {

		ReferenceIdInfo parsed = parseReferenceID(referenceID);
		return parsed.isValid();
	}

	public static ReferenceIdInfo parseReferenceID(String referenceId) {
		String manufacturer = null;
		String product = null;
		String model = null;
		String option = null;
		String metaTag = null;

		// Everything after the first '#' becomes the meta tag and is cut off before splitting on
		// dots; the limit of 2 keeps any later '#' in the tag, so "a.b#x#y" gives id "a.b" and tag
		// "x#y".
		if (referenceId != null && referenceId.contains("#")) {
			String[] parts = referenceId.split("#", 2);
			referenceId = parts[0];
			metaTag = parts[1];
		}

		// The limit of 4 keeps any further dots inside the last part. For example, "a.b.c.d.e"
		// gives model "c" and option "d.e". "enocean.telnevex.fsb14_4_2" gives manufacturer
		// "enocean", product "telnevex" and option "fsb14_4_2".
		String[] split = referenceId.split("\\.", 4);
		switch (split.length) {
		case 0:
			break;
		case 1:
			manufacturer = split[0];
			break;
		// With two parts, model and option stay null, e.g. "a.b" gives manufacturer "a" and
		// product "b".
		case 2:
			manufacturer = split[0];
			product = split[1];
			break;
		case 3:
		case 4:
			// a three-part id has no model; its last part is the option
			if (split.length == 3) {
				option = split[2];
			} else {
				option = split[3];
				model = split[2];
			}
			product = split[1];
			manufacturer = split[0];
			break;
		default:
			break;
		}

		return new ReferenceIdInfo(manufacturer, product, model, option, metaTag);
	}
}
