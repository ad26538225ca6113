/*
 * Common base for transceiver states. It holds the connector taken from the StateConfiguration and
 * offers checks that turn a remote reply into either a value or an exception. A FailResult reply
 * always raises RemoteException. The typed checks also unwrap one ObjectResult layer and reject
 * values of the wrong class, so subclasses can read a reply in one call.
 */
package bsc.sdk.kernel.transceiver.state;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.transceiver.RemoteException;
import bsc.sdk.kernel.modules.io.IConnectionAdapter;
import bsc.sdk.kernel.transceiver.ITransceiverState;

public abstract class ATransceiverState implements ITransceiverState {
	/**
	 * Level values 0 to 5 that subclasses can use for getLevel.
	 */
	public static final int LEVEL_0 = 0;
	public static final int LEVEL_1 = 1;
	public static final int LEVEL_2 = 2;
	public static final int LEVEL_3 = 3;
	public static final int LEVEL_4 = 4;
	public static final int LEVEL_5 = 5;
	protected IConnectionAdapter connector;

	public ATransceiverState(StateConfiguration configuration) {
		this.connector = configuration.getConnector();
	}

	/**
	 * A FailResult throws RemoteException carrying that result; any other result, including null,
	 * returns without effect.
	 */
	protected void checkResult(Result result) throws TransceiverException {
		if (result instanceof FailResult) {
			FailResult failResult = (FailResult) result;
			throw new RemoteException(failResult);
		}
	}

	protected String getNewTransmissionId() {
		return connector.getNewTransmissionID();
	}

	protected void checkResult(Object val) throws TransceiverException {
		if (val instanceof FailResult) {
			FailResult failResult = (FailResult) val;
			throw new RemoteException(failResult);
		}
	}

	/**
	 * This checks the payload carried by the transmission, not the transmission object itself.
	 */
	protected void checkResult(TransmissionObject trans)
			throws TransceiverException {
		checkResult(trans.getObject());
	}

	/**
	 * Example: an ObjectResult wrapping a String, checked against String.class, returns the
	 * String; the same reply checked against Integer.class throws TransceiverException of type
	 * UNEXPECTED_RESULT.
	 */
	protected <T> T checkResult(Object trans, Class<?> clazz)
			throws TransceiverException {
		if (trans instanceof FailResult) {
			FailResult failResult = (FailResult) trans;
			throw new RemoteException(failResult);
		} else if (trans instanceof ObjectResult) {
			trans = ((ObjectResult) trans).getObject();
		}
		if (!clazz.isAssignableFrom(trans.getClass())) {

			throw new TransceiverException(
					Enumerations.ErrorType.UNEXPECTED_RESULT,
					"Unexpected result from client");
		}
		// The cast is unchecked: T is whatever type the caller assigns the result to, and it is
		// not compared with clazz.
		return (T) trans;
	}

	protected <T> T checkResult(TransmissionObject trans, Class<?> clazz)
			throws TransceiverException {
		return checkResult(trans.getObject(), clazz);
	}
}
