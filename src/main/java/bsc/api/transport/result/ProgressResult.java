package bsc.api.transport.result;

/**
 *         <p>
 *         The Class {@link ProgressResult} represents an {@link OkResult} with
 *         no data and contains only a <i>progress_id</i> to get some information
 *         about the running process exchanging the <i>progress_id</i> with the
 *         server.
 *         <p>
 *         With a {@link ProgressResult} you can notify the client that his
 *         operation was successful and gives him the ability to get informed
 *         about his task.
 */
public class ProgressResult extends OkResult {
	private static final long serialVersionUID = 1720558730521327786L;
	/**
	 * This may stay null when the protected constructor is used, until setProgressID is called.
	 */
	private String progressID;

	/**
	 * Instantiates a new progress id result.
	 */
	protected ProgressResult() {
		super();
	}

	/**
	 * Gets the progress id.
	 *
	 * @return the progress id
	 */
	public String getProgressID() {
		return progressID;
	}

	/**
	 * Sets the progress id.
	 *
	 * @param progressID
	 *            the new progress id
	 */
	public void setProgressID(String progressID) {
		// The setter lets the id be filled after construction, for example when the no-argument
		// constructor was used.
		this.progressID = progressID;
	}

	/**
	 * Instantiates a new progress id result and sets the <b>progress id</b>.
	 *
	 * @param progressID
	 *            the progress id
	 */
	public ProgressResult(String progressID) {
		super();
		this.progressID = progressID;
	}

}
