/*
 * Assembles one server condition collection and sends it as an update command. The constructor
 * fixes the collection ID, the name and a "start#end" description taken from the time condition.
 * addCondition and addSensorConditions then append entries, joining each new top-level entry to
 * the previous one with an AND operator, while sensor conditions are grouped into one nested
 * collection joined by OR. Each add method returns the builder so calls chain, and send wraps the
 * finished collection in UpdateConditionCollectionCommand and returns the client's Completable.
 */
package com.daldalix.model.alarm.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.connections.commands.UpdateConditionCollectionCommand;
import bsc.api.modules.connections.model.condition.ACondition;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.ConditionOperator;
import bsc.api.modules.connections.model.condition.sensor.ASensorCondition;
import bsc.api.modules.connections.model.condition.time.TimeCondition;

import com.daldalix.model.client.api.BscClient;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConditionBuilder {
    /**
     * Next top-level position; operators and conditions share this counter, so positions run 0, 1,
     * 2 and so on across the whole top level.
     */
    private int position;
    private final ConditionCollection collection = new ConditionCollection();

    /**
     * timeCondition must be non-null because its start and end times are read here;
     * DefaultAlarm.initTimeCondition later parses this same "start#end" description back into a
     * time frame.
     */
    ConditionBuilder(@NonNull String collectionID,
                            @NonNull TimeCondition timeCondition) {
        collection.setID(Objects.requireNonNull(collectionID));
        collection.setName("Contoso alarm ");
        // the description keeps the time frame as "start#end"
        collection.setDescription(String.valueOf(timeCondition.getStartTime()) + "#" + String.valueOf(timeCondition.getEndTime()));
        this.position = 0;
    }

    /**
     * A null condition is skipped without using a position. Example: adding A, null, B, C yields
     * A@0, AND@1, B@2, AND@3, C@4.
     */
    ConditionBuilder addCondition(@Nullable ACondition condition) {
        if (condition != null) {
            if (this.position > 0) {
                ConditionOperator and = new ConditionOperator();
                and.setComparator(ConditionOperator.Operator.AND);
                and.setPosition(this.position++);
                this.collection.getConditions().add((ACondition) and);
            }
            condition.setPosition(this.position++);
            this.collection.getConditions().add(condition);
        }
        return this;
    }

    /**
     * The nested collection numbers its own entries from 0, with an OR between neighbours but none
     * after the last; three conditions give S1@0, OR@1, S2@2, OR@3, S3@4. The positions are
     * written onto the caller's condition objects. The group then goes through addCondition, so it
     * is preceded by an AND when earlier entries exist, and an empty list still adds an empty
     * nested collection.
     */
    ConditionBuilder addSensorConditions(@NonNull List<ASensorCondition> sensorConditions) {
        ConditionOperator conditionOperator;
        int c = 1;
        List conditions = new ArrayList<>();
        int p = 0;
        for (ASensorCondition sensorCondition : sensorConditions) {
            conditions.add(sensorCondition);
            sensorCondition.setPosition(p++);
            // c counts the current element from 1, so equality with size marks the last element,
            // which gets no trailing OR.
            if (c != sensorConditions.size()) {
                conditionOperator = new ConditionOperator();
                conditionOperator.setComparator(ConditionOperator.Operator.OR);
                conditionOperator.setPosition(p++);
                conditions.add(conditionOperator);
            }
            c++;
        }
        ConditionCollection cc = new ConditionCollection();
        cc.setConditions(conditions);
        addCondition(cc);
        return this;
    }

    Completable send(BscClient bscClient) {
        UpdateConditionCollectionCommand command = new UpdateConditionCollectionCommand();
        command.setConditionCollection(this.collection);
        return bscClient.sendCommand(command);
    }
}
