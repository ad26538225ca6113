/*
 * Records which keys were removed from the meta information of one meta ID. The key list is
 * created lazily on first read, so addKeys and getRemovedKeys work even after the no-argument
 * constructor.
 */
package bsc.api.modules.metainfo.model;

import java.util.ArrayList;
import java.util.List;

public class MetaInfoRemoved implements IModelMetaInfo {

    private static final long serialVersionUID = -607958463534654073L;

    private String metaID;

    private List<String> removedKeys;

    public MetaInfoRemoved() {

    }

    /**
     * Add new key to remove from target
     */
    public void addKeys(String... keys) {
        // Calling with no keys changes nothing; duplicates are kept, so adding "a" twice yields
        // ["a", "a"].
        for (String key : keys) {
            getRemovedKeys().add(key);
        }
    }

    public String getMetaID() {
        return metaID;
    }

    public List<String> getRemovedKeys() {

        // Lazy creation means the getter never returns null, also after setRemovedKeys(null).
        if (removedKeys == null) {
            removedKeys = new ArrayList<String>();
        }

        return removedKeys;
    }

    public void setMetaID(String metaID) {
        this.metaID = metaID;
    }

    public void setRemovedKeys(List<String> removedKeys) {
        this.removedKeys = removedKeys;
    }

    public MetaInfoRemoved(String metaID, List<String> removedKeys) {
        super();
        this.metaID = metaID;
        // Stores the caller's list itself, so later addKeys calls also change that list, and a
        // null list is replaced on first read.
        this.removedKeys = removedKeys;
    }

}
