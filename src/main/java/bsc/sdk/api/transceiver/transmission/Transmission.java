/*
 * A TransmissionObject that is also its own ITransmission. It adds a creation time taken in the
 * constructor, a result stored at most once, and a Progress that is built from that result when it
 * is a ProgressResult. Managers attach results through setResult and sort transmissions with
 * compareTo.
 */
package bsc.sdk.api.transceiver.transmission;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.ProgressResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

import java.net.URI;

public class Transmission extends TransmissionObject implements ITransmission {

	private static final long	serialVersionUID	= -3615408611962890824L;

	private long							resultTimestamp;
	private Result						result						= null;
	private Progress					progress					= null;
	private final long				creationTimestamp;

	public Transmission(ITransmission transmission) {
		super(transmission.getTransmissionObject());
		this.creationTimestamp = System.currentTimeMillis();
	}

	public Transmission(TransmissionObject object) {
		super(object);
		this.creationTimestamp = System.currentTimeMillis();
	}

	@Override
	public long getCreationTimestamp() {
		return this.creationTimestamp;
	}

	@Override
	public Progress getProgress() {
		return this.progress;
	}

	@Override
	public Result getResult() {
		return this.result;
	}

	@Override
	public long getResultTimestamp() {
		return this.resultTimestamp;
	}

	@Override
	public String getTransmissionId() {
		return String.valueOf(this.getTransmissionObject().getID());
	}

	@Override
	public TransmissionObject getTransmissionObject() {
		// The class itself is the transport object, so it returns itself.
		return this;
	}

	@Override
	public URI getURI(Environment environment) {
		return TransmissionIdentifier.generateURI(getID(), environment);
	}

	@Override
	public boolean hasProgress() {
		return this.progress != null;
	}

	@Override
	public void setResult(Result result) {
		// Only the first non-null result is kept, with the time it arrived; later results are
		// ignored, and a null result leaves the slot open.
		if (this.result == null) {
			this.result = result;
			this.resultTimestamp = System.currentTimeMillis();

			// Progress is created only from the first accepted result, and only when that result
			// carries a progress ID.
			if (this.progress == null && this.result instanceof ProgressResult) {
				ProgressResult progressResult = (ProgressResult) this.result;
				this.progress = new Progress(progressResult.getProgressID());
			}
		}
	}

	@Override
	public String toString() {
		return "Transmission [creationTimestamp=" + this.creationTimestamp + ", result=" + this.result + ", resultTimestamp=" + this.resultTimestamp
				+ ", progress=" + this.progress + "]";
	}

	@Override
	public int compareTo(ITransmission o) {
		// Newer transmissions sort first. For this=2000 and o=1000, diff is -1000, which is
		// clamped to -1, so this comes first. Clamping also keeps a large long difference from
		// overflowing when cast to int.
		long diff = o.getCreationTimestamp() - this.getCreationTimestamp();
		if (diff < 0) {
			diff = -1;
		} else if (diff > 0) {
			diff = 1;
		}
		return (int) diff;
	}

}
