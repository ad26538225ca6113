/*
 * Base checked exception that carries an ErrorType alongside the usual message and cause; every
 * constructor takes the type first and passes the rest on to Exception.
 */
package bsc.sdk.api.exception;

import bsc.api.Enumerations.ErrorType;
import bsc.api.IApiObject;

public class TransceiverException extends Exception implements IApiObject
{
	private static final long serialVersionUID = -7580854186919199605L;

	/**
	 * Can be changed after construction through setErrorType, and is null if a null type was
	 * passed in.
	 */
	private ErrorType errorType;

	public TransceiverException(ErrorType errorType)
	{
		super();
		this.errorType = errorType;
	}

	public ErrorType getErrorType()
	{
		return errorType;
	}

	public void setErrorType(ErrorType errorType)
	{
		this.errorType = errorType;
	}

	public TransceiverException(ErrorType errorType, String message, Throwable cause)
	{
		super(message, cause);
		this.errorType = errorType;
	}

	public TransceiverException(ErrorType errorType, String message)
	{
		super(message);
		this.errorType = errorType;
	}

	public TransceiverException(ErrorType errorType, Throwable cause)
	{
		super(cause);
		this.errorType = errorType;
	}

}
