/*
 * Request-and-reply message for a new id pool: the settings are fixed at construction, while the
 * pool starts as null and is filled in by a handler through setNewIdPool, so getNewIdPool returns
 * null until then.
 */
package bsc.sdk.kernel.bus.messages.module.idpool;

import bsc.sdk.kernel.bus.messages.ModuleMessage;
import bsc.sdk.kernel.modules.idpool.IdPool;
import bsc.sdk.kernel.modules.idpool.IdPoolSettings;

public class RequestNewIdPool implements ModuleMessage {

    private IdPool newIdPool;
    private final IdPoolSettings settings;

    public RequestNewIdPool(IdPoolSettings _settings) {
        newIdPool = null;
        settings = _settings;
    }

    public IdPool getNewIdPool() {
        return newIdPool;
    }

    public IdPoolSettings getSettings() {
        return settings;
    }

    public void setNewIdPool(IdPool _newIdPool) {
        newIdPool = _newIdPool;
    }
}
