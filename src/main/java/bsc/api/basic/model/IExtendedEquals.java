package bsc.api.basic.model;

/**
 * This is only a helper interface for an equals with an additional flag.
 * 
 */
public interface IExtendedEquals {

	/**
	 * The flag is named compareAll here, but ASensor treats true as IDs only.
	 */
	public boolean equals(Object o, boolean compareAll);

}
