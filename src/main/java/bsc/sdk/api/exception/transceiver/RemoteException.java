/*
 * Turns a failure result from the remote side into a local exception: the message falls back to
 * the error type's name when none was sent, and the stack trace is the remote one for exception
 * results, otherwise empty, so the constructor's own frames never appear.
 */
package bsc.sdk.api.exception.transceiver;

import bsc.api.transport.result.ExceptionResult;
import bsc.api.transport.result.FailResult;
import bsc.sdk.api.exception.TransceiverException;

public class RemoteException extends TransceiverException
{

	private static final long serialVersionUID = -187392516514982055L;

	public RemoteException(FailResult failResult)
	{
		super(failResult.getErrorType(),
				failResult.getErrorMessage() == null ? failResult.getErrorType().name() : failResult.getErrorMessage());

		if (failResult instanceof ExceptionResult)
		{
			super.setStackTrace(((ExceptionResult) failResult).getStackTrace());
		}
		else
		{
			super.setStackTrace(new StackTraceElement[0]);
		}

	}

}
