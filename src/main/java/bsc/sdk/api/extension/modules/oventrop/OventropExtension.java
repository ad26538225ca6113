package bsc.sdk.api.extension.modules.oventrop;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.oventrop.IModuleOventrop;
import bsc.api.modules.oventrop.commands.ICommandsOventrop;
import bsc.api.modules.oventrop.commands.offers.IOfferOventrop;
import bsc.api.modules.oventrop.model.IModelOventrop;
import bsc.sdk.api.extension.AExtension;

/**
 * An SDK implementation of the Oventrop extension are the base class for the
 * implementation of the extension with all its components (handler, commands,
 * debugdata, handler on external notifications).
 * <p>
 *
 */
public class OventropExtension extends AExtension
	{

	/**
	 * Read only when an instance is constructed, so changing it affects extensions created
	 * afterwards, not ones that already exist.
	 */
	private static boolean enabledByDefault = false;

	public OventropExtension()
		{
		super( Enumerations.EXTENSION_ID.OVENTROP );
		// The default is copied into the instance once here; later calls to setEnabledByDefault do
		// not change this extension's enabled state.
		if( enabledByDefault )
			{
			setEnabled( true );
			}
		else
			{
			setEnabled( false );
			}
		}

	@Override
	protected Class<? extends IModuleClass> getModuleInterfaceClass( IModuleClass.CLASS_TYPE type )
		{
		// Any class type without a case here yields null, so callers must handle a missing
		// interface for that type.
		switch( type )
			{
				case MODULE:
					return IModuleOventrop.class;
				case COMMANDS:
					return ICommandsOventrop.class;
				case MODEL:
					return IModelOventrop.class;
				case OFFER:
					return IOfferOventrop.class;
				default:
					return null;
			}
		}

	@Override
	protected void _init()
		{
		// - NOP - //
		}

	@Override
	public void shutdown()
		{
		// - NOP - //
		}

	/**
	 * Returns true if the extension is enabled by default.
	 * <p>
	 * 
	 * @return True if enabled by default and false if disabled by default.
	 */
	public static boolean isEnabledByDefault()
		{
		return enabledByDefault;
		}

	/**
	 * Sets the enabled state by default of this extension
	 * <p>
	 * 
	 * @param shouldBeEnabledByDefault
	 *            True if the extension should be enabled by default, False if
	 *            not.
	 */
	public static void setEnabledByDefault(boolean shouldBeEnabledByDefault)
		{
		enabledByDefault = shouldBeEnabledByDefault;
		}

	}
