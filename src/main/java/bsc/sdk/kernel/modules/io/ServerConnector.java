/*
 * Supplies the server's application settings, built on first request and then reused: JSON
 * protocol, AES encryption, DEFLATE compression and this connector's own API version.
 */
package bsc.sdk.kernel.modules.io;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.ApplicationSettings;
import bsc.sdk.api.application.environment.settings.ServerSettings;
import bsc.sdk.kernel.AApplicationKernel;

import java.util.ArrayList;
import java.util.List;

public class ServerConnector extends AConnector {

	protected ServerSettings settings;
	
	public ServerConnector(AApplicationKernel kernel) {
		super(kernel);
		
		// Null means not built yet; getApplicationSettings fills it on first call.
		settings = null;
	}

	@Override
	public ApplicationSettings getApplicationSettings() {
		// Built once, so every caller gets the same ServerSettings instance; the two numeric
		// arguments are passed through unchanged.
		if (settings == null) {
			final List<Enumerations.ProtocolType> protocolType = new ArrayList<Enumerations.ProtocolType>();
			protocolType.add(Enumerations.ProtocolType.JSON);

			final List<Enumerations.EncryptionType> encryptionType = new ArrayList<Enumerations.EncryptionType>();
			encryptionType.add(Enumerations.EncryptionType.AES);

			final List<Enumerations.CompressionType> compressionsType = new ArrayList<Enumerations.CompressionType>();
			compressionsType.add(Enumerations.CompressionType.DEFLATE);

			final List<Enumerations.ApiVersion> supportedVersions = new ArrayList<Enumerations.ApiVersion>();
			supportedVersions.add(this.getApiVersion());

			settings = new ServerSettings(protocolType, encryptionType, compressionsType, supportedVersions, 100, 100);
		}

		return settings;
	}
	
	@Override
	public void init() {

	}

	@Override
	public void unload() {

	}	
}
