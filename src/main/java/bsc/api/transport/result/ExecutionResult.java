package bsc.api.transport.result;

/**
 * The Class ExecutionResult represents an OkResult with no extra data.
 * <p>
 * With a ExecutionResult you can notify the client that his operation was
 * successful without giving him data.
 */
public class ExecutionResult extends OkResult {

	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = -6766429655966375486L;

	/**
	 * Instantiates a new execution result.
	 */
	protected ExecutionResult() {
	}

	/**
	 * Instantiates a new execution result and sets the <b>message string</b>.
	 *
	 * @param testMsg
	 *            the message
	 */
	public ExecutionResult(String testMsg) {
		// The message is set after the OkResult constructor runs, so it overrides any value set
		// there.
		super();
		message = testMsg;
	}
}
