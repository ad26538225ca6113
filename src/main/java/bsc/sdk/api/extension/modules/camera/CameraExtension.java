/*
 * Registers the camera extension under the CAMERA id and maps each module class kind to its camera
 * interface. A static default decides whether new instances start enabled. The constructor reads
 * that default once, so it must be set before the extension is created.
 */
package bsc.sdk.api.extension.modules.camera;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.camera.IModuleCamera;
import bsc.api.modules.camera.commands.ICommandsCamera;
import bsc.api.modules.camera.commands.offer.IOfferCamera;
import bsc.api.modules.camera.model.IModelCamera;
import bsc.sdk.api.extension.AExtension;

public class CameraExtension extends AExtension
{
	/**
	 * Shared by all instances and read only in the constructor, so changing it leaves extensions
	 * that already exist as they are.
	 */
	private static boolean enabledByDefault = true;
	
	

	public CameraExtension()
	{
		super(Enumerations.EXTENSION_ID.CAMERA);
		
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
		CameraExtension.enabledByDefault = enabledByDefault;
	}
	
	
	
	// =========================================================================
	//                                 PROTECTED
	// =========================================================================
	@Override
	protected Class< ? extends IModuleClass > getModuleInterfaceClass(IModuleClass.CLASS_TYPE type)
	{
		// Switching on a null type throws NullPointerException, and any kind without a case here
		// returns null.
		switch( type )
		{
			case COMMANDS:
				return ICommandsCamera.class;
				
			case MODEL:
				return IModelCamera.class;
				
			case MODULE:
				return IModuleCamera.class;
				
			case OFFER:
				return IOfferCamera.class;
		}
		return null;
	}

	@Override
	protected void _init()
	{}

	@Override
	public void shutdown()
	{}
}
