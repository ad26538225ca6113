/*
 * Extends ApplicationSettings with two connection-slot limits, a global one and a per-user one,
 * next to the four accepted-type lists passed to the superclass. Both limits can be replaced after
 * construction through the setters. No range is checked here, so any int, zero and negatives
 * included, is stored and returned as given.
 */
package bsc.sdk.api.application.environment.settings;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.ApplicationSettings;

import java.util.List;

public class ServerSettings extends ApplicationSettings
{
	/**
	 * Both default to 1, but the only constructor always overwrites them with its arguments.
	 */
	private int	maxGlobalConnectionSlots	= 1;
	private int	maxUserConnectionSlots		= 1;
	
	public ServerSettings( List<Enumerations.ProtocolType> _acceptedProtocolTypes, List<Enumerations.EncryptionType> _acceptedEncryptionTypes, List<Enumerations.CompressionType> _acceptedCompressionTypes, List<Enumerations.ApiVersion> _acceptedApiVersions, int _maxGlobalConnectionSlots, int _maxUserConnectionSlots )
	{
		super( _acceptedProtocolTypes, _acceptedEncryptionTypes, _acceptedCompressionTypes, _acceptedApiVersions );
		
		maxGlobalConnectionSlots	= _maxGlobalConnectionSlots;
		maxUserConnectionSlots		= _maxUserConnectionSlots;
	}
	
	
	public int getMaxGlobalConnectionSlots()
	{
		return maxGlobalConnectionSlots;
	}
	public int getMaxUserConnectionSlots()
	{
		return maxUserConnectionSlots;
	}
	public void setMaxGlobalConnectionSlots( int _maxGlobalConnectionSlots )
	{
		maxGlobalConnectionSlots = _maxGlobalConnectionSlots;
	}
	public void setMaxUserConnectionSlots( int _maxUserConnectionSlots )
	{
		maxUserConnectionSlots = _maxUserConnectionSlots;
	}
}
