/*
 * Adds one stored string, the reference value, to ReferenceHolder.
 */
package com.daldalix.model.device.base;

public interface ReferencedDevice extends ReferenceHolder {
    void setReferenceValue(String metaInformation);

    String getReferenceValue();
}
