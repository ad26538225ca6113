package bsc.api.transport.result;

import java.text.MessageFormat;

/**
 * The Class OkResult represents the result type, if the commands were processed successfully
 * server-side.
 * <p>
 * Subclasses carry the data of a successful result (an object, objects, progress, a message).
 */
public class OkResult extends Result {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 4215382617405934170L;

	/** An optional message for the client. */
	protected String message;

	/**
	 * Instantiates a new ok result.
	 */
	public OkResult() {
		super(ResultType.OK);
	}

	/**
	 * Gets the message.
	 *
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		String result = super.toString();
		return message != null ? MessageFormat.format("{0}, Message = {1}", result, message) : result;
	}
}
