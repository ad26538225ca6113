package com.daldalix.ui.session.client.functions;

import com.daldalix.model.executor.ExecutorEntry;

/**
 * Something that contributes one executor step to a scene or an alarm.
 */
public interface ExecutorItemProvider {
    /**
     * The step as it is saved at the given position of the executor list; null adds nothing.
     */
    ExecutorEntry itemAt(int position);
}
