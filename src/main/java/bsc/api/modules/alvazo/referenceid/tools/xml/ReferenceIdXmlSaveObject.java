package bsc.api.modules.alvazo.referenceid.tools.xml;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root element of the saved XML; field access means JAXB reads and writes the private fields
 * directly, not through the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class ReferenceIdXmlSaveObject implements Serializable {

    /**
     * Serial version UID.
     */
    private static final long   serialVersionUID = -7794998648295740640L;
    /**
     * Null when the file has no entries; lookups treat null and empty alike.
     */
    private List<ReferenceIdXml> referenceIDs;
    private Statistics          statistics;

    
    /**
     * Gets the referenceIDs.
     *
     * @return the referenceIDs
     */
    public List<ReferenceIdXml> getReferenceIDs() {
        return this.referenceIDs;
    }

    /**
     * Gets the statistics.
     *
     * @return the statistics
     */
    public Statistics getStatistics() {
        return this.statistics;
    }


   
    /**
     * Sets the referenceIDs.
     *
     * @param referenceIDs the referenceIDs
     */
    public void setReferenceIDs(final List<ReferenceIdXml> referenceIDs) {
        this.referenceIDs = referenceIDs;
    }

    
    /**
     * Sets the statistics.
     *
     * @param statistics the statistics
     */
    public void setStatistics(final Statistics statistics) {
        this.statistics = statistics;
    }

   
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "ReferenceIdXmlSaveObject [statistics=" + this.statistics + ", referenceIDs=" + this.referenceIDs + "]";
    }

    
}
