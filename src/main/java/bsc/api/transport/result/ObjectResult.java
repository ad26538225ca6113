package bsc.api.transport.result;

import bsc.api.IApiObject;

import java.text.MessageFormat;

/**
 *         <p>
 *         The Class ObjectResult represents an OkResult with an api object.
 *         <p>
 *         With an ObjectResult you can provide the client with a certain object
 *         (object).
 */
public class ObjectResult<T extends IApiObject> extends OkResult {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -6580453061919517285L;

	/** The object being transfered to the client. */
	private T object;

	/**
	 * Instantiates a new object result.
	 */
	protected ObjectResult() {
		super();
	}

	/**
	 * Gets the object.
	 *
	 * @return the object
	 */
	public T getObject() {
		return object;
	}

	@Override
	public String toString() {
		String result;
		result = super.toString();
		// A missing object is shown as "null" in the text.
		result = MessageFormat.format("{0}, Object = {1}", result, this.object);
		return result;
	}

	/**
	 * Instantiates a new object result and sets the <b>object</b>.
	 *
	 * @param o
	 *            the object which needs to be transfered to the client
	 * @see ObjectResult
	 */
	public ObjectResult(T o) {
		super();
		object = o;
	}

}
