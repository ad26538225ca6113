/*
 * Holds the lists of protocol, encryption, compression and API version options an environment
 * works with. Public getters expose them, while the package-private setters let only classes in
 * this package, such as the environment builder, replace one list at a time.
 */
package bsc.sdk.api.application.environment;

import bsc.api.Enumerations.ApiVersion;
import bsc.api.Enumerations.CompressionType;
import bsc.api.Enumerations.EncryptionType;
import bsc.api.Enumerations.ProtocolType;

import java.util.List;

public class ApplicationSettings {

	private List<ProtocolType> protocols;
	private List<EncryptionType> encryptions;
	private List<CompressionType> compressions;
	private List<ApiVersion> apiVersions;

	/**
	 * Copies the four list references, not the lists, so both settings objects see the same list
	 * instances.
	 */
	public ApplicationSettings(ApplicationSettings settings) {
		this.protocols = settings.protocols;
		this.encryptions = settings.encryptions;
		this.compressions = settings.compressions;
		this.apiVersions = settings.apiVersions;
	}

	public List<ApiVersion> getApiVersions() {
		return apiVersions;
	}

	public List<CompressionType> getCompressions() {
		return compressions;
	}

	public List<EncryptionType> getEncryptions() {
		return encryptions;
	}

	public List<ProtocolType> getProtocols() {
		return protocols;
	}

	void setApiVersions(List<ApiVersion> apiVersions) {
		this.apiVersions = apiVersions;
	}

	void setCompressions(List<CompressionType> compressions) {
		this.compressions = compressions;
	}

	void setEncryptions(List<EncryptionType> encryptions) {
		this.encryptions = encryptions;
	}

	void setProtocols(List<ProtocolType> protocols) {
		this.protocols = protocols;
	}

	/**
	 * Stores the given lists as they are, with no null or empty check.
	 */
	public ApplicationSettings(List<ProtocolType> protocols, List<EncryptionType> encryptions, List<CompressionType> compressions,
			List<ApiVersion> apiVersions) {
		super();
		this.protocols = protocols;
		this.encryptions = encryptions;
		this.compressions = compressions;
		this.apiVersions = apiVersions;
	}
}
