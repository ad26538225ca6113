/*
 * Contract for the transmission store: attach results by transmission ID, route progress statuses
 * to their Progress, and hand out unique transmission IDs.
 */
package bsc.sdk.api.transceiver.transmission.manager;

import bsc.api.transport.model.ProgressStatus;
import bsc.api.transport.result.Result;
import bsc.sdk.api.IManager;
import bsc.sdk.api.transceiver.transmission.ITransmission;

public interface ITransmissionManager extends IManager<TransmissionIdentifier, ITransmission> {

	public boolean	attachProgressStatus(ProgressStatus progressStatus);

	public boolean	attachResult(String transmissionID, Result result);

	public String	getUniqueTransmissionId();

}
