package bsc.api.modules.metainfo.model.container;

import bsc.api.basic.AMetaInformation;
import bsc.api.basic.container.IContainer;
import bsc.api.basic.container.TYPE;

/**
 * Container for holding meta information
 * <p>
 * Holds the sequence information for splitting and collecting of messages.
 */
public class MetaInformationContainer extends AMetaInformation implements IContainer {

    private static final long serialVersionUID = -6261439869941183082L;

    /**
     * ID for grouping all entries together. Can be used to identify all content that belongs to a specific source
     */
    private String metaID = null;

    private TYPE type = TYPE.INCREMENTAL;

    /** id for collecting all parts together */
    private String sequenceId = null;

    /**
     * Split count for incremental splitting
     */
    private int sequenceLength = 1;

    /**
     * Current position in sequence
     */
    private int sequenceCount = 1;

    public String getMetaID() {
        return metaID;
    }

    @Override
    public int getSequenceCount() {
        return sequenceCount;
    }

    @Override
    public String getSequenceId() {
        return sequenceId;
    }

    @Override
    public int getSequenceLength() {
        return sequenceLength;
    }

    @Override
    public TYPE getType() {
        return type;
    }

    /**
     * @param deviceId the deviceId to set
     */
    public void setMetaID(String deviceId) {
        this.metaID = deviceId;
    }

    /**
     * @param sequencePosition the sequence to set
     */
    public boolean setSequenceCount(int sequencePosition) {

        // Only set when splitting type
        boolean set = type.equals(TYPE.FULL_INCREMENTAL);

        if (set) {
            this.sequenceCount = sequencePosition;
        }
        return set;

    }

    /**
     * @param sequenceId the sequenceId to set
     */
    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    /**
     * @param sequenceLength the sequenceLength to set
     */
    public boolean setSequenceLength(int sequenceLength) {

        // Only set when splitting type
        boolean set = type.equals(TYPE.FULL_INCREMENTAL);

        if (set) {
            this.sequenceLength = sequenceLength;
        }
        return set;
    }

    /**
     * @param type the container type to set
     */
    public void setType(TYPE type) {
        // A null type is ignored and the current type and sequence are kept.
        if (type != null) {
            this.type = type;

            // reset sequence, when we change the type
            switch (type) {
                case FULL_INCREMENTAL:
                    // Do nothing
                    break;
                default:
                    // reset when not
                    sequenceLength = 1;
                    sequenceCount = 1;
                    break;
            }

        }
    }

    public MetaInformationContainer(String deviceId) {
        // Assign meta id
        this.metaID = deviceId;
    }

    public MetaInformationContainer() {
    }

}
