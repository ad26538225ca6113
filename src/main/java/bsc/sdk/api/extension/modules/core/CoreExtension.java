/*
 * Defines the core extension: it registers under the CORE extension id, and on initialisation
 * creates a random id pool for object-container sequences. It also maps each module class type to
 * the matching core interface. Whether a new instance starts enabled comes from a static default,
 * read once in the constructor.
 */
package bsc.sdk.api.extension.modules.core;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.core.IModuleCore;
import bsc.api.modules.core.commands.ICommandsCore;
import bsc.api.modules.core.commands.offer.IOfferCore;
import bsc.api.modules.core.model.IModelCore;
import bsc.sdk.api.application.idpool.IdPool;
import bsc.sdk.api.extension.AExtension;

import java.util.concurrent.TimeUnit;

public class CoreExtension extends AExtension
{
    /**
     * Read only at construction, so setEnabledByDefault must be called before a CoreExtension is
     * created to influence it.
     */
    private static boolean enabledByDefault = true;
    /**
     * Pool name used both to create the pool in _init and, through this public constant, to look
     * it up elsewhere.
     */
    public static final String objectContainerSequencePool = "objContSeq";
    
    public enum SETTINGS
    {
    }

    public CoreExtension()
    {
        super(Enumerations.EXTENSION_ID.CORE);

        setEnabled(enabledByDefault);
    }

    public static boolean isEnabledByDefault()
    {
        return enabledByDefault;
    }

    public static void setEnabledByDefault(boolean enabledByDefault)
    {
        CoreExtension.enabledByDefault = enabledByDefault;
    }

    @Override
    protected void _init()
    {
        // Creates a pool using the RANDOM generator and then configures it in place; the settings
        // below apply to this pool only.
        IdPool idPool = getEnvironment().getIdPoolManager().createNewPool(objectContainerSequencePool, IdPool.GENERATOR_TYPE.RANDOM);
        idPool.setInsert("");
        idPool.setInsertPeriod(-1);
        idPool.setBaseLength(12);
        // TimeUnit.HOURS.toMillis(1) gives 3,600,000, so the pool's time to live is set to one
        // hour in milliseconds.
        idPool.setTimeToLive(TimeUnit.HOURS.toMillis(1));
    }
    
    @Override
    protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE classType)
    {
        // Each of the four handled class types returns its core interface; any other type falls
        // out of the switch.
        switch(classType)
        {
            case COMMANDS:
                return ICommandsCore.class;
            case MODEL:
                return IModelCore.class;
            case MODULE:
                return IModuleCore.class;
            case OFFER:
                return IOfferCore.class;
        }
        // Reached for class types without a core interface, so callers receive null rather than an
        // exception.
        return null;
    }

    @Override
    public void shutdown()
    {

    }
}
