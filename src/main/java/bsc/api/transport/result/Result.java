package bsc.api.transport.result;

import bsc.api.IApiObject;

import java.text.MessageFormat;

/**
 * The Class Result is the abstract base class for all result classes.
 * 
 */
public abstract class Result implements IApiObject {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -6249955721488683059L;

	/**
	 * The Enum ResultType defines all the available result types.
	 */
	public enum ResultType {

		/** Everything is OK. */
		OK,
		/** There is an error or an exception. */
		FAIL,
	}

	/** The result type. */
	private ResultType resultType;

	/**
	 * Instantiates a new result and sets the result type.
	 *
	 * @param resultType
	 *            the result type
	 */
	public Result(ResultType resultType) {
		this.resultType = resultType;
	}

	/**
	 * Gets the result type.
	 *
	 * @return the result type
	 */
	public ResultType getResultType() {
		return resultType;
	}

	@Override
	public String toString() {
		// The simple class name is used, for example "ObjectResult: Type = OK".
		return MessageFormat.format("{0}: Type = {1}", this.getClass().getSimpleName(), this.resultType);
	}

}
