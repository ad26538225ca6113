/*
 * Adds a stored executor name, read and written as plain text.
 */
package com.daldalix.model.device.base;

import com.daldalix.model.device2.DeviceInfo;

public interface ExecutorHolder extends DeviceInfo {
    void setExecutorName(String executorName);

    String getExecutorName();
}
