/*
 * Holds a TransmissionIdentifier that becomes known later, and runs callbacks once it is set.
 * Callers either register Runnables with addCallback or poll with waitForCompletion.
 * setTransmissionIdentifier takes the lock on the callbacks set, sets the identifier at most once,
 * runs the pending callbacks and clears them. A callback added after completion runs at once on
 * the caller's thread instead.
 */
package bsc.sdk.api.transceiver.transmission;

import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

import java.util.HashSet;

public class FutureTransmission {

	private HashSet<Runnable>				callbacks					= new HashSet<Runnable>();
	private TransmissionIdentifier	transmissionIdentifier	= null;

	public FutureTransmission() {
	}

	public boolean addCallback(Runnable callback) {
		if (callback != null) {
			synchronized (this.callbacks) {
				if (!hasFinished()) {
					return this.callbacks.add(callback);
				}
			}
			// Reached only when the identifier is already set: the callback runs at once, outside
			// the lock, and false is returned because nothing was stored.
			callback.run();
		}
		return false;
	}

	public TransmissionIdentifier getTransmissionIdentifier() {
		return this.getTransmissionIdentifier(false);
	}

	public boolean hasFinished() {
		return this.transmissionIdentifier != null;
	}

	public void setTransmissionIdentifier(TransmissionIdentifier transmission) {
		synchronized (this.callbacks) {
			// Passing null leaves the future unfinished, so a later call can still complete it and
			// run the callbacks.
			if (this.transmissionIdentifier == null) {
				this.transmissionIdentifier = transmission;
				for (Runnable callback : this.callbacks) {
					callback.run();
				}
				this.callbacks.clear();
			}
		}
	}

	public void waitForCompletion() {
		// Polls every 50 ms; an interruption is printed and the loop keeps waiting.
		while (!this.hasFinished()) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public FutureTransmission(TransmissionIdentifier transmission) {
		this();
		this.setTransmissionIdentifier(transmission);
	}

	public TransmissionIdentifier getTransmissionIdentifier(boolean wait) {
		if (wait) {
			this.waitForCompletion();
		}
		return this.transmissionIdentifier;
	}
}
