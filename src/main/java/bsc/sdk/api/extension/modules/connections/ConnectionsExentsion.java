/*
 * Registers the connections extension under the CONNECTIONS id and maps each module class kind to
 * its connections interface. Whether new instances start enabled comes from a static default. The
 * constructor reads that default once, so it must be set before the extension is created.
 */
package bsc.sdk.api.extension.modules.connections;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.connections.IModuleConnections;
import bsc.api.modules.connections.commands.ICommandsConnections;
import bsc.api.modules.connections.commands.offer.IOfferConnections;
import bsc.api.modules.connections.model.IModelConnections;
import bsc.sdk.api.extension.AExtension;

public class ConnectionsExentsion extends AExtension
{
	/**
	 * Shared by all instances; changing it does not alter extensions already constructed.
	 */
	private static boolean enabledByDefault = true;
	
	

	public ConnectionsExentsion()
	{
		super(Enumerations.EXTENSION_ID.CONNECTIONS);
		
		setEnabled(enabledByDefault);
	}

	
	
	// =========================================================================
	//                              PUBLIC STATIC
	// =========================================================================
	public static boolean isEnabledByDefault()
	{
		return enabledByDefault;
	}
	public static void setEnabledByDefault(boolean enabledByDefault)
	{
		ConnectionsExentsion.enabledByDefault = enabledByDefault;
	}
	
	
	
	// =========================================================================
	//                                 PROTECTED
	// =========================================================================
	@Override
	protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type)
	{
		// Switching on a null type throws NullPointerException, and any kind without a case
		// returns null.
		switch( type )
		{
			case COMMANDS:
				return ICommandsConnections.class;
				
			case MODEL:
				return IModelConnections.class;
				
			case MODULE:
				return IModuleConnections.class;
				
			case OFFER:
				return IOfferConnections.class;
		}
		return null;
	}

	/**
	 * No connections-specific setup or teardown is done.
	 */
	@Override
	protected void _init()
	{}

	@Override
	public void shutdown()
	{}
}
