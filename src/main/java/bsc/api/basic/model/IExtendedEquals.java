package bsc.api.basic.model;

/**
 * This is only a helper interface for an equals with an additional flag.
 * 
 */
public interface IExtendedEquals {

	/**
	 * True compares the IDs only.
	 */
	public boolean equals(Object o, boolean idsOnly);

}
