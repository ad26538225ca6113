package bsc.api.modules.alvazo.referenceid.tools.xml;

import java.io.Serializable;

/**
 * One reference id entry in the XML file; all values are kept as plain strings.
 */
public class ReferenceIdXml implements Serializable {

    /**
     * Possible values for actionCategory; the setter does not restrict the field to these.
     */
    public static final String  ACTION_STATE        = "STATE";
    public static final String  ACTION_TEMPERATURE  = "TEMPERATURE";
    public static final String  ACTION_VALUE        = "VALUE";

    /**
     * Serial version UID.
     */
    private static final long   serialVersionUID    = -1551652015513377369L;

    private String              actionCategory;
    private String              mainSensorName;
    private String              referenceID;

    /**
     * Gets the actionCategory.
     *
     * @return the actionCategory
     */
    public String getActionCategory() {
        return this.actionCategory;
    }

    /**
     * Gets the mainSensorName.
     *
     * @return the mainSensorName
     */
    public String getMainSensorName() {
        return this.mainSensorName;
    }

    /**
     * Gets the referenceID.
     *
     * @return the referenceID
     */
    public String getReferenceID() {
        return this.referenceID;
    }

    /**
     * Sets the actionCategory.
     *
     * @param actionCategory
     *            the actionCategory
     */
    public void setActionCategory(final String actionCategory) {
        this.actionCategory = actionCategory;
    }

    /**
     * Sets the mainSensorName.
     *
     * @param mainSensorName
     *            the mainSensorName
     */
    public void setMainSensorName(final String mainSensorName) {
        this.mainSensorName = mainSensorName;
    }

    /**
     * Sets the referenceID.
     *
     * @param referenceID
     *            the referenceID
     */
    public void setReferenceID(final String referenceID) {
        this.referenceID = referenceID;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "ReferenceIdXml [referenceID=" + this.referenceID + ", mainSensorName=" + this.mainSensorName + ", actionCategory=" + this.actionCategory + "]";
    }

}
