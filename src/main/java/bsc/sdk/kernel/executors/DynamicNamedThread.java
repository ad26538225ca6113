/*
 * Thread whose name switches between a fixed base name and "base | suffix"; the executor sets the
 * suffix from an INamedRunnable before each run and restores the base afterwards. A null base name
 * fails in the constructor with NullPointerException; base "pool->3" with runnable "sync" reads
 * "pool->3 | sync".
 */
package bsc.sdk.kernel.executors;

import java.util.Objects;

public class DynamicNamedThread extends Thread {

    private static final String seperator = " | ";

    private final String baseName;

    public DynamicNamedThread(Runnable _runnable, String _baseName) {
        super(_runnable, Objects.requireNonNull(_baseName));
        baseName = _baseName;
    }

    public String getBaseName() {
        return baseName;
    }

    public void resetDynamicName() {
        setName(baseName);
    }

    public void setDynamicName(String _name) {
        setName(baseName + seperator + _name);
    }

    public void setDynamicName(INamedRunnable _runnable) {
        setDynamicName(_runnable.getName());
    }
}
