package bsc.sdk.api.transceiver.controller;

import bsc.api.IApiObject;

import java.util.Objects;

/**
 * An object validator which is allowed to intercept the execution of an object.
 */
public abstract class AObjectValidator implements IObjectValidator {

	/**
	 * Validation is delegated to this wrapped validator unless a subclass overrides
	 * validateObject.
	 */
	private IObjectValidator executor;

	/**
	 * Creates a new {@link AObjectValidator}.
	 *
	 * @param executor the executor of the pattern
	 */
	protected AObjectValidator(IObjectValidator executor) {
		// Fails at construction rather than at first validation if no delegate is given.
		this.executor = Objects.requireNonNull(executor, "executor must not be null!");
	}

	/**
	 * Validate object.
	 *
	 * @param controller the controller
	 * @param object     the object
	 * @return true, if successful <ul><li>false : the object will be completely ignored and not handled anymore.</li>
	 * <li>true : the object will be passed down the chain of responsibility.</li></ul>
	 */
	@Override
	public boolean validateObject(ATransceiverController controller, IApiObject object) {
		return executor.validateObject(controller, object);
	}

}
