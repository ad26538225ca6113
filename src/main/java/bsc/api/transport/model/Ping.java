package bsc.api.transport.model;

import bsc.api.IApiObject;

/**
 * Checks if the client responds.
 * 
 */
public class Ping implements IApiObject {

	/**
	 * Has no content; receiving it is the whole check.
	 */
	private static final long	serialVersionUID	= 4343479683365608900L;

	public Ping() {
	}

}
