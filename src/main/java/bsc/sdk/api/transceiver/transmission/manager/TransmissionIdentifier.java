package bsc.sdk.api.transceiver.transmission.manager;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.AIdentifier;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.api.transceiver.transmission.Progress;
import bsc.sdk.api.user.credential.IUserCredential;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Objects;

public class TransmissionIdentifier extends AIdentifier<ITransmission> {

	/**
	 * Public, static and not final: changing it changes which path part identifiers built
	 * afterwards read.
	 */
	public static int		TRANSMISSION_ID_PART	= 0;

	private final String	transmissionID;

	public TransmissionIdentifier(URI uri) throws URISyntaxException {
		super(uri);
		this.transmissionID = this.getPathPart(TRANSMISSION_ID_PART);
	}

	@Override
	public boolean deleteObject() {
		// Goes through the manager's removeObject, which also drops unfinished progress and frees
		// the pooled ID.
		return this.environment.getTransmissionManager().removeObject(this);
	}

	public long getCreationTimestamp() {
		ITransmission transmission = this.getObjectInstance();
		// 0 means the transmission is no longer stored.
		return transmission != null ? transmission.getCreationTimestamp() : 0;
	}

	public Progress getProgress() {
		ITransmission transmission = this.getObjectInstance();
		return transmission != null ? transmission.getProgress() : null;
	}

	public Result getResult() {
		ITransmission transmission = this.getObjectInstance();
		return transmission != null ? transmission.getResult() : null;
	}

	public long getResultTimestamp() {
		ITransmission transmission = this.getObjectInstance();
		return transmission != null ? transmission.getResultTimestamp() : 0;
	}

	public String getTransmissionID() {
		return this.transmissionID;
	}
	
	public TransmissionObject getTransmissionObject() {
		ITransmission transmission = this.getObjectInstance();
		return transmission != null ? transmission.getTransmissionObject() : null;
	}

	public boolean hasProgress() {
		ITransmission transmission = this.getObjectInstance();
		boolean hasProgress = (transmission != null);
		// False both when the transmission is gone and when it has no progress.
		return hasProgress ? transmission.hasProgress() : hasProgress;
	}

	@Override
	public ITransmission getObjectInstance() {
		return this.environment.getTransmissionManager().getObjectInstance(this);
	}
	
	public static TransmissionIdentifier createIdentifierInstance(String transmissionID, Environment environmentSettings) 
			throws URISyntaxException {
		return new TransmissionIdentifier(TransmissionIdentifier.generateURI(transmissionID, environmentSettings));
	}

	public static TransmissionIdentifier createIdentifierInstance(IUserCredential transmission, Environment environmentSettings) 
			throws URISyntaxException {
		// The credential's user name serves as the transmission ID.
		return new TransmissionIdentifier(TransmissionIdentifier.generateURI(Objects.requireNonNull(transmission, "transmission must not be null!").getUserName(), environmentSettings));
	}
	
	public static URI generateURI(String transmissionID, Environment environmentSettings) {
		return TransmissionIdentifier.generateURI(transmissionID, 
				Objects.requireNonNull(environmentSettings, "enviromentSettings must not be null!").getApplicationId(), 
				environmentSettings.getHostID());
	}
	
	public static URI generateURI(String transmissionID, String applicationID, String hostID) {
		if (transmissionID != null && applicationID != null && hostID != null) {
			try {
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(ITransmission.class.getSimpleName());
				stringBuilder.append("://");
				stringBuilder.append(applicationID);
				stringBuilder.append("@");
				stringBuilder.append(hostID);
				stringBuilder.append("/");			
				stringBuilder.append(URLEncoder.encode(transmissionID, "UTF-8"));
				return new URI(stringBuilder.toString());
			} catch (URISyntaxException | UnsupportedEncodingException e) {
				// Errors are printed and the method falls through to return null.
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public boolean saveObject() {
		return this.environment.getTransmissionManager().save(this);
	}

	@Override
	public boolean updateObject(ITransmission obj) {
		// Updating is not supported, so this always returns false.
		return false;
	}
}
