package com.daldalix.model.device.base;

/**
 * Executor holder that also keeps a reference ID, name and type.
 */
public interface ReferenceHolder extends ExecutorHolder {
    void setReferenceName(String name);

    void setReferenceId(String id);

    String getReferenceId();

    String getReferenceName();

    String getReferenceType();

    /** Deletes the stored reference with its meta information. */
    default void unlink() {
        delete();
    }
}
