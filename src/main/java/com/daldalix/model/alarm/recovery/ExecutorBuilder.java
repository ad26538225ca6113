/*
 * Assembles one server executor collection and sends it as an update command. Executors get
 * consecutive positions from 0 in the order they are added. A null executor or a null entry is
 * skipped without using a position, and sensor entries become executors through their
 * createExecutor. send wraps the collection in UpdateExecutorCollectionCommand and returns the
 * client's Completable.
 */
package com.daldalix.model.alarm.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.connections.commands.UpdateExecutorCollectionCommand;
import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.ExecutorCollection;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.executor.SensorEntry;
import com.daldalix.support.CollectionUtil;

import io.reactivex.Completable;

import java.util.Collection;
import java.util.Objects;

public class ExecutorBuilder {
    private int position;
    private final ExecutorCollection collection = new ExecutorCollection();

    ExecutorBuilder(@NonNull String executorCollectionID) {
        collection.setID(Objects.requireNonNull(executorCollectionID));
        collection.setName("Contoso alarm ");
        // The description is set to the name of FailureState.NONE on every rebuild.
        collection.setDescription(Alarm.FailureState.NONE.toString());
        this.position = 0;
    }

    ExecutorBuilder addExecutor(@Nullable AExecutor executor) {
        if (executor != null) {
            // The position is written onto the caller's executor object before it joins the
            // collection.
            executor.setPosition(position++);
            this.collection.addExecutor(executor);
        }
        return this;
    }

    ExecutorBuilder addSensorExecutor(@Nullable SensorEntry sensorExecutor) {
        if (sensorExecutor != null) {
            addExecutor(sensorExecutor.createExecutor());
        }
        return this;
    }

    /**
     * Entries are turned into executors and positioned in the collection's iteration order.
     */
    ExecutorBuilder addSensorExecutors(@Nullable Collection<SensorEntry> sensorExecutors) {
        CollectionUtil.forEach(sensorExecutors, this::addSensorExecutor);
        return this;
    }

    Completable send(@NonNull BscClient bscClient) {
        UpdateExecutorCollectionCommand command = new UpdateExecutorCollectionCommand();
        command.setExecutorCollection(collection);
        return bscClient.sendCommand(command);
    }
}
