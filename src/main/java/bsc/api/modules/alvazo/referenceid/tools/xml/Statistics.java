package bsc.api.modules.alvazo.referenceid.tools.xml;

import java.io.Serializable;

/**
 * Summary data stored next to the entries; both values are strings, so no format or count is
 * checked.
 */
public class Statistics implements Serializable {

    /**
     * Serial version UID.
     */
    private static final long   serialVersionUID = -8791031508802482654L;
    private String              generatedAt;
    private String              numberOfEntries;

    /**
     * Gets the generatedAt.
     *
     * @return the generatedAt
     */
    public String getGeneratedAt() {
        return this.generatedAt;
    }

    /**
     * Gets the numberOfEntries.
     *
     * @return the numberOfEntries
     */
    public String getNumberOfEntries() {
        return this.numberOfEntries;
    }

    /**
     * Sets the generatedAt.
     *
     * @param generatedAt
     *            the generatedAt
     */
    public void setGeneratedAt(final String generatedAt) {
        this.generatedAt = generatedAt;
    }

    /**
     * Sets the numberOfEntries.
     *
     * @param numberOfEntries
     *            the numberOfEntries
     */
    public void setNumberOfEntries(final String numberOfEntries) {
        this.numberOfEntries = numberOfEntries;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "Statistics [generatedAt=" + this.generatedAt + ", numberOfEntries=" + this.numberOfEntries + "]";
    }

}
