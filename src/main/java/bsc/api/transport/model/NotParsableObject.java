/*
 * Records only the class name of an object that could not be parsed, so that the failure can
 * travel as an API object.
 */
package bsc.api.transport.model;

import bsc.api.IApiObject;

public class NotParsableObject implements IApiObject {

	private static final long	serialVersionUID	= -3910354061961720914L;

	/**
	 * Final and set once in the constructor; a null name is accepted and kept.
	 */
	private final String		notParsableClassName;

	public NotParsableObject(String notParsableClassName) {
		this.notParsableClassName = notParsableClassName;
	}

	/**
	 * @return the notParsableClassName
	 */
	public String getNotParsableClassName() {
		return this.notParsableClassName;
	}

	/**
	 * Includes the class name so that logs show which type failed to parse.
	 */
	@Override
	public String toString() {
		return "NotParsableObject [notParsableClassName=" + this.notParsableClassName + "]";
	}

}
