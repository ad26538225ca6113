/*
 * Read-only view of one device entry on a gateway: its id, name, position index, definition and
 * owning gateway.
 */
package com.daldalix.model.device;

import java.io.Serializable;

public interface Device2 extends Serializable {

    public DeviceDefinition getDefinition();

    public String getId();

    public int getIndex();

    public String getName();

    public Gateway getGateway();

}
