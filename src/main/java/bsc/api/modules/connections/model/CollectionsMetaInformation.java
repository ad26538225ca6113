/*
 * Wraps a string-to-string map as meta information for the connection model's collections. A null
 * map is replaced by a new empty one, so these methods never set the inherited field to null.
 */
package bsc.api.modules.connections.model;

import bsc.api.basic.AMetaInformation;

import java.util.HashMap;

public class CollectionsMetaInformation extends AMetaInformation {

	/* Private Attributes */
	private static final long	serialVersionUID	= -2526186817295445375L;

	/* Public Constructors */
	public CollectionsMetaInformation(HashMap<String, String> pInformations) {
		// The map is kept by reference, so later changes the caller makes to it show up here.
		this.metaInformation = pInformations == null ? new HashMap<String, String>() : pInformations;
	}

	/* Public Getter and Setter */
	public void setMetaInformation(HashMap<String, String> pInformations) {
		this.metaInformation = pInformations == null ? new HashMap<String, String>() : pInformations;
	}

}
