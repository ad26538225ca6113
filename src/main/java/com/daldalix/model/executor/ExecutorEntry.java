/*
 * Base of a collection step: holds its position and builds the matching server executor from its
 * current state.
 */
package com.daldalix.model.executor;

import bsc.api.modules.connections.model.executor.AExecutor;

public abstract class ExecutorEntry {
    private int position;

    abstract AExecutor createExecutor();

    public int getPosition() {
        return this.position;
    }

    /**
     * Copies the position from an existing executor.
     */
    public ExecutorEntry(AExecutor aExecutor) {
        this.position = aExecutor.getPosition();
    }

    public void setPosition(int n) {
        this.position = n;
    }

    public ExecutorEntry(int n) {
        this.position = n;
    }
}
