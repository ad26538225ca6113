package bsc.api.transport.result;

import bsc.api.Enumerations;

import java.text.MessageFormat;

/**
 * The Class FailResult represents the result type, if something goes wrong
 * while processing the commands server-side.
 * <p>
 * FailResult gives the client the possibility to get detailed information about
 * the errors during the processing of his commands, maybe he can handle those
 * errors automatically, if he is clever enough (not our problem!).
 * <p>
 * Please use a FailResult in every situation where one of the commands can not
 * be processed successfully. That is the best way to award the client that
 * something is wrong with his commands.
 * <p>
 * There are 2 ways to construct a fail result:
 * <ul>
 * <li>
 * Just use the errorType, one of ENUM ErrorTypes
 * ({@link Enumerations.ErrorType}).</li>
 *
 * 
 * <li>
 * Use the error type <i>UNTYPED</i> and supply the client with a suitable error
 * message.</li>
 * </ul>
 */
public class FailResult extends Result {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -5302861374418731321L;

	/** The error type. */
	protected Enumerations.ErrorType errorType;

	/**
	 * The error message.
	 */
	protected String errorMessage;

	/**
	 * Instantiates a new fail result using
	 * {@link Enumerations.ErrorType#UNTYPED} and no other information.
	 */
	protected FailResult() {
		this(Enumerations.ErrorType.UNTYPED);
	}

	/**
	 * Gets the error message.
	 *
	 * @return the error message
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Gets the error type.
	 *
	 * @return the error type
	 */
	public Enumerations.ErrorType getErrorType() {
		return errorType;
	}

	@Override
	public String toString() {
		String result;

		result = super.toString();

		// An UNTYPED result with a message shows that message. Every other case shows the enum
		// name, so errorType must not be null here.
		String msg = (errorType == Enumerations.ErrorType.UNTYPED && errorMessage != null) ? errorMessage
				: errorType.toString();

		// This appends to the base text, for example "FailResult: Type = FAIL, Error =
		// UNSUPPORTED_OPERATION".
		result = MessageFormat.format("{0}, Error = {1}", result, msg);

		return result;
	}

	/**
	 * Instantiates a new fail result with an UNTYPED error and a given error message.
	 *
	 * @param errorMessage
	 *            the error message
	 */
	public FailResult(String errorMessage) {
		this(Enumerations.ErrorType.UNTYPED, errorMessage);
	}

	/**
	 * Instantiates a new fail result.
	 *
	 * @param errorType
	 *            the error type
	 */
	public FailResult(Enumerations.ErrorType errorType) {
		// A null message means toString falls back to the error type name.
		this(errorType, null);
	}

	/**
	 * Instantiates a new fail result.
	 *
	 * @param errorType
	 *            the error type
	 * @param errorMessage
	 *            the error message
	 */
	public FailResult(Enumerations.ErrorType errorType, String errorMessage) {
		// Every fail result carries ResultType.FAIL, whatever its error type.
		super(ResultType.FAIL);

		this.errorType = errorType;
		this.errorMessage = errorMessage;
	}
}
