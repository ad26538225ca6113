package bsc.api.transport.result;

import bsc.api.IApiObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *         <p>
 *         The Class MultiObjectResult represents an OkResult with a list of
 *         objects.
 *         <p>
 *         With an {@link MultiObjectResult} you can provide the client with a
 *         collection of objects
 */
public class MultiObjectResult extends OkResult {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 6516412186860458741L;

	/** The object being transfered to the client. */
	private List<IApiObject> objects = new ArrayList<IApiObject>();

	/**
	 * Instantiates a new object result.
	 */
	protected MultiObjectResult() {
		super();
	}

	/**
	 * Gets the objects.
	 *
	 * @return the object
	 */
	public List<IApiObject> getObjects() {
		// This returns the live internal list, so callers that change it change the result.
		return objects;
	}

	/**
	 * Instantiates a new object result and sets the <b>collection of objects</b>.
	 *
	 * @param new_objects
	 *            the object which needs to be transfered to the client
	 */
	public MultiObjectResult(Collection<IApiObject> new_objects) {
		super();
		// The collection is copied into this result's own list. Later changes to the caller's
		// collection do not show here, and a null collection throws.
		this.objects.addAll(new_objects);
	}

}
