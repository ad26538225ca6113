package bsc.api.transport;

import bsc.api.IApiObject;
import bsc.api.transport.result.Result;

import java.io.Serializable;
import java.util.Objects;

/**
 * The {@link TransmissionObject} is a wrapper for common {@link IApiObject}s like a
 * {@link Command} or an {@link Offer}. Each of the {@link IApiObject} is encapsulated in the
 * {@link TransmissionObject} to set the transmission IDs.
 * 
 */
public class TransmissionObject implements Serializable, IApiObject {

	/**
	 * Changing this value breaks reading of envelopes serialized earlier.
	 */
	private static final long	serialVersionUID	= 6325123902710553640L;

	/**
	 * ID of the sender.
	 */
	private String				id;

	/**
	 * ID of the {@link #object} to transmit.
	 */
	private int					sequenceID;

	/**
	 * The {@link IApiObject} to transmit within the {@link TransmissionObject}.
	 */
	private IApiObject			object;

	/**
	 * Boolean if the sent {@link #object} is only a difference. False if it is a complete package.
	 */
	private transient boolean	difference;

	/**
	 * Sender ID; null only when built with the no-argument constructor.
	 */
	public String getID() {
		return this.id;
	}

	public IApiObject getObject() {
		return this.object;
	}

	public int getSequenceID() {
		return this.sequenceID;
	}

	public boolean isDifference() {
		return this.difference;
	}

	public void setObject(IApiObject object) {
		this.object = Objects.requireNonNull(object, "object must not be null!");
	}

	public void setSequenceID(int sequenceID) {
		this.sequenceID = sequenceID;
	}

	/**
	 * A Result is itself the answer, so sending one expects no reply; every other payload does.
	 */
	public boolean waitForAnswer() {
		return !(this.object instanceof Result);
	}

	/**
	 * Copy Constructor.
	 * 
	 * @param transmissionObject
	 *            the send {@link TransmissionObject} that may not be null
	 */
	public TransmissionObject(TransmissionObject transmissionObject) {
		Objects.requireNonNull(transmissionObject, "transmissionObject must not be null!");
		this.id = transmissionObject.id;
		this.sequenceID = transmissionObject.sequenceID;
		// The payload is shared, not copied, so both envelopes see changes to it.
		this.object = transmissionObject.object;
		// The difference flag is transient and is lost on serialization, so received objects
		// always report false.
		this.difference = transmissionObject.difference;
	}

	/**
	 * Leaves id and object null; intended for deserialization, not for sending.
	 */
	public TransmissionObject() {
	}

	/**
	 * @param id
	 *            the id of the sender that must not be null
	 * @param object
	 *            the {@link IApiObject} to transmit that must not be null
	 */
	public TransmissionObject(String id, IApiObject object) {
		// Defaults to sending the complete object.
		this(id, object, false);
	}

	/**
	 * @param id
	 *            the id of the sender that must not be null
	 * @param object
	 *            the {@link IApiObject} to transmit that must not be null
	 * @param difference
	 *            true to only transmit the difference of the given object. False to send all data.
	 */
	public TransmissionObject(String id, IApiObject object, boolean difference) {
		this.id = Objects.requireNonNull(id, "id must not be null!");
		this.object = Objects.requireNonNull(object, "object must not be null!");
		this.difference = difference;
	}

}
