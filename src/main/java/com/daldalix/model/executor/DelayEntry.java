/*
 * Editable delay step of an executor collection, built from a server DelayExecutor or from plain
 * values, and turned back into a fresh DelayExecutor carrying its current position and delay.
 */
package com.daldalix.model.executor;

import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.DelayExecutor;

public class DelayEntry extends ExecutorEntry {
    private long delay;

    public long getDelay() {
        return this.delay;
    }

    public DelayEntry(DelayExecutor delayExecutor) {
        super(delayExecutor);
        this.delay = delayExecutor.getDelay();
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * For a new step; the int delay widens to long.
     */
    public DelayEntry(int delay, int position) {
        super(position);
        this.delay = delay;
    }

    @Override
    AExecutor createExecutor() {
        DelayExecutor delayExecutor = new DelayExecutor();
        delayExecutor.setPosition(this.getPosition());
        delayExecutor.setDelay(this.delay);
        return delayExecutor;
    }
}
