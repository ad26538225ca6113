/*
 * Describes a stored transmission: its transport object, its creation and result times, its first
 * result and optional progress, and an ordering among transmissions through Comparable.
 */
package bsc.sdk.api.transceiver.transmission;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.identifier.IIdentifiable;

public interface ITransmission extends IIdentifiable, Comparable<ITransmission> {

	public long getCreationTimestamp();

	public Progress getProgress();

	public Result getResult();

	public long getResultTimestamp();

	public String getTransmissionId();

	public TransmissionObject getTransmissionObject();

	public boolean hasProgress();

	public void setResult(Result result);
}
