/*
 * Makes daemon threads of one priority, each a DynamicNamedThread named from the base name, "->"
 * and an id from an IdPool built with the SEQUENCE_LONG generator, so the executor can later
 * append task names. The one-argument constructor uses priority 5.
 */
package bsc.sdk.kernel.executors;

import bsc.sdk.api.application.idpool.IdPool;

import java.util.Objects;
import java.util.concurrent.ThreadFactory;

public class NamedPriorityThreadFactory implements ThreadFactory {

    private static final String seperator = "->";

    private IdPool idPool;
    private final String baseName;
    private final int priority;

    public NamedPriorityThreadFactory(String _baseName) {
        this(_baseName, 5);
    }

    @Override
    public Thread newThread(Runnable r) {
        DynamicNamedThread t = new DynamicNamedThread(r, baseName + seperator + idPool.getId());
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }

    public NamedPriorityThreadFactory(String _baseName, int _priority) {
        baseName = Objects.requireNonNull(_baseName, "baseName must not be null!");
        priority = _priority;
        idPool = new IdPool(IdPool.GENERATOR_TYPE.SEQUENCE_LONG, NamedPriorityThreadFactory.class.getName());
    }
}
