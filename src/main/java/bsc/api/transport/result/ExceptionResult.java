package bsc.api.transport.result;

import bsc.api.Enumerations;

/**
 * The Class ExceptionResult contains information about a caught execption at server
 * side.
 */
public class ExceptionResult extends FailResult {
	/**
	 * Static and shared by every instance, so changing it affects all results built afterwards. It
	 * defaults to true, so details are withheld unless a caller turns this off.
	 */
	private static boolean hideExceptionDetails = true;

	/**
	 * Determine if stack trace and error message will be send transport partner or
	 * removed for security reasons.
	 *
	 * @return true, if is hide exception details
	 */
	public static boolean isHideExceptionDetails() {
		return hideExceptionDetails;
	}

	/**
	 * Sets whether stack trace and error message are hidden.
	 *
	 * @param hide
	 *            true to hide exception details
	 */
	public static void setHideExceptionDetails(boolean hide) {
		hideExceptionDetails = hide;
	}

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -7798037090244974842L;

	/** The stack trace. */
	private StackTraceElement[] stackTrace = null;

	/**
	 * Gets the stack trace.
	 *
	 * @return the stack trace
	 */
	public StackTraceElement[] getStackTrace() {
		return stackTrace;
	}

	/**
	 * Instantiates a new exception result.
	 */
	protected ExceptionResult() {
		super(Enumerations.ErrorType.EXCEPTION);
		errorMessage = "An internal server error occurs. Please contact you system administrator for detailed analyse.";
	}

	/**
	 * Instantiates a new exception result.
	 *
	 * @param e
	 *            the Throwable
	 */
	public ExceptionResult(Throwable e) {
		super(Enumerations.ErrorType.EXCEPTION);
		// Message and stack trace are copied only when details are not hidden. Otherwise
		// stackTrace stays null and a fixed message is sent.
		if (!hideExceptionDetails) {
			errorMessage = e.getMessage();
			stackTrace = e.getStackTrace();
		} else {
			errorMessage = "An internal server error occurs. Please contact you system administrator for detailed analyse.";
		}
		// The trace is always printed on the server, whether or not the details go to the client.
		e.printStackTrace();
	}
}
