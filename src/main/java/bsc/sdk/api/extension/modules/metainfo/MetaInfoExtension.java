package bsc.sdk.api.extension.modules.metainfo;

import bsc.api.Enumerations;
import bsc.api.IMetaInformation;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ASensor;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.core.model.Group;
import bsc.api.modules.metainfo.IModuleMetaInfo;
import bsc.api.modules.metainfo.commands.ICommandsMetaInfo;
import bsc.api.modules.metainfo.commands.offers.IOfferMetaInfo;
import bsc.api.modules.metainfo.model.IModelMetaInfo;
import bsc.api.modules.tf.model.TapFunction;
import bsc.api.modules.usermanagement.model.User;
import bsc.sdk.api.extension.AExtension;

public class MetaInfoExtension extends AExtension {

    /**
     * Joins the simple class name of the object's type with its key fields, e.g. a device with ID
     * 7 gives "ADevice#7" and a sensor 3 on device 7 gives "ASensor#7#3".
     */
    public static final String ID_SEPERATOR = "#";
    /**
     * Key under the METAINFO extension name where the generated ID is stored;
     * getMetaIDfromMetaInfoObject reads it back from the same place.
     */
    public static final String RESERVED_ID_KEY = "id";

    /** Default behavior of the Metainf Extension; overridable by usercode. */
    private static boolean enabledByDefault = true;

    /**
     * Static Objecect, which is responsible to generate the metaInfoId out of an instance of {@link IMetaInformation}
     */
    private static IMetaInfoIdParser metaInfoIdParser;

    /**
     * Creates a new MetaInfoExtension.
     */
    public MetaInfoExtension() {
        super(Enumerations.EXTENSION_ID.METAINFO);
    }

    /**
     * Return method which extracts an already set MetaInfoId from an existing MetaInformationObject.</br>
     * The identification is based on this method which extracts the MetaInfoId (if available in MetaInfoObject)
     * 
     * @param meta
     *            MetaInformation which should contain the Id
     * @return The MetaInfoId (null if not set)
     */

    public static String getMetaIDfromMetaInfoObject(IMetaInformation meta) {

        // A null object yields null instead of a lookup; the value is the one stored under
        // RESERVED_ID_KEY, so it stays null until an ID has been added.
        return meta != null ? meta.getMetaInformation(Enumerations.EXTENSION_ID.METAINFO.name(), RESERVED_ID_KEY) : null;
        
    }

    public static String getMetaInfoID(IMetaInformation meta){
        // Delegates to whichever parser is currently installed, so a parser set through
        // setMetaInfoParser changes every ID computed afterwards.
        return getMetaInfoIdParser().getMetaInfoID(meta);
    }
    /**
     * Returns the {@link IMetaInfoIdParser}, which is responsible for building the metaInfoId
     * 
     * @return the {@link IMetaInfoIdParser} object.
     */
    public static IMetaInfoIdParser getMetaInfoIdParser() {
        // The default parser is created lazily on first use and is kept until replaced; setting
        // null makes the next call rebuild the default.
        if (metaInfoIdParser == null) {
            metaInfoIdParser = new IMetaInfoIdParser() {
                public String getMetaInfoID(IMetaInformation meta) {
                  String result=null;
                    // Order matters where a type could match more than one branch: the first
                    // instanceof that matches decides the prefix.
                    if (meta instanceof ADevice)
                    	result = ADevice.class.getSimpleName() + ID_SEPERATOR
                                + ((ADevice) meta).getDeviceID();
                  else if (meta instanceof ASensor)
                    result = ASensor.class.getSimpleName() + ID_SEPERATOR
                                + ((ASensor) meta).getDeviceID() + ID_SEPERATOR
                                + ((ASensor) meta).getSensorID();
                  else if (meta instanceof Group)
                    	result = Group.class.getSimpleName() + ID_SEPERATOR + ((Group) meta).getId();
                    else if (meta instanceof ConditionCollection)
                    	result = ConditionCollection.class.getSimpleName() + ID_SEPERATOR
                                + ((ConditionCollection) meta).getID();
                    else if (meta instanceof Connection)
                    	result = Connection.class.getSimpleName() + ID_SEPERATOR + ((Connection) meta).getID();
                    else if (meta instanceof ExecutorCollection)
                    	result = ExecutorCollection.class.getSimpleName() + ID_SEPERATOR
                                + ((ExecutorCollection) meta).getID();
                    else if (meta instanceof TapFunction)
                    	result = TapFunction.class.getSimpleName() + ID_SEPERATOR + ((TapFunction) meta).getId();
                    else if (meta instanceof User)
                    	result = User.class.getSimpleName() + ID_SEPERATOR + ((User) meta).getName();
                    // Any type not listed above gives null, and callers then skip storing an ID.
                    return result;
                }

            };
        }
        return metaInfoIdParser;
    }

    /**
     * Returns whether the {@link MetaInfoExtension} is enabled by default.
     * 
     * @return enabledByDefault for a none set but active {@link MetaInfoExtension}
     */
    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    /**
     * Sets whether the {@link MetaInfoExtension} is enabled by default.
     * 
     * @param enabledByDefault
     *            enabledByDefault for a none set but active {@link MetaInfoExtension}
     */
    public static void setEnabledByDefault(boolean enabledByDefault) {
        MetaInfoExtension.enabledByDefault = enabledByDefault;
    }

    /**
     * Sets a Parser, which is responsible for generating the metaInfoId. <br>
     * Must be static to serve all {@link MetaInfoExtension} calls, and be accessible for custom implementation.
     * 
     * @param parser
     *            a parser which implements {@link IMetaInfoIdParser}
     */
    public static void setMetaInfoParser(IMetaInfoIdParser parser) {
        metaInfoIdParser = parser;
    }

    @Override
    public void shutdown() {}

    @Override
    protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type) {

        // Stays null for any CLASS_TYPE without a case below.
        Class<? extends IModuleClass> result = null;

        switch (type) {

            case COMMANDS:
                result = ICommandsMetaInfo.class;
                break;
            case MODEL:
                result = IModelMetaInfo.class;
                break;
            case MODULE:
                result = IModuleMetaInfo.class;
                break;
            case OFFER:
                result = IOfferMetaInfo.class;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    protected void _init() {}

}
