package bsc.api.transport.result;

import bsc.api.Enumerations;

/**
 * The Class UnsupportedResult represents a fail result signalling the server
 * doesn't support that operation.
 */
public class UnsupportedResult extends FailResult {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -1238973799743457375L;

	/**
	 * Instantiates a new unsupported result.
	 */
	public UnsupportedResult() {
		// The type and the fixed message are set together. The message is not shown by toString
		// because the type is not UNTYPED.
		super(Enumerations.ErrorType.UNSUPPORTED_OPERATION, "Operation is not supported");
	}

}
