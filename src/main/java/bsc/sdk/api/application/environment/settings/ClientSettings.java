/*
 * Passes the accepted protocol, encryption and compression types and API versions straight to
 * ApplicationSettings, adding no state or behaviour of its own.
 */
package bsc.sdk.api.application.environment.settings;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.ApplicationSettings;

import java.util.List;

public class ClientSettings extends ApplicationSettings
{
	public ClientSettings( List<Enumerations.ProtocolType> _acceptedProtocolTypes, List<Enumerations.EncryptionType> _acceptedEncryptionTypes, List<Enumerations.CompressionType> _acceptedCompressionTypes, List<Enumerations.ApiVersion> _acceptedApiVersions )
	{
		super( _acceptedProtocolTypes, _acceptedEncryptionTypes, _acceptedCompressionTypes, _acceptedApiVersions );
	}
}
