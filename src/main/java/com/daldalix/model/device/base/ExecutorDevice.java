package com.daldalix.model.device.base;

import com.daldalix.model.executor.ExecutorCollectionModel;

/**
 * Device whose behaviour is backed by an executor model.
 */
public interface ExecutorDevice extends Device2 {
    ExecutorCollectionModel getExecutor();
}
