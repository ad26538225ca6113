/*
 * Orders executor collections by their current name, ignoring case first.
 */
package com.daldalix.model.executor;

import com.daldalix.support.CollectionUtils;

public final class ExecutorComparator {
    public static int compareByName(ExecutorCollectionModel executorCollectionModel, ExecutorCollectionModel executorCollectionModel2) {
        String string = CollectionUtils.currentValue(executorCollectionModel.observeUser());
        String string2 = CollectionUtils.currentValue(executorCollectionModel2.observeUser());
        int n = String.CASE_INSENSITIVE_ORDER.compare(string, string2);
        if (n == 0) {
            // Ties under case-insensitive order fall back to case-sensitive order: "Kitchen" sorts
            // before "kitchen" because 'K' (75) is below 'k' (107).
            return string.compareTo(string2);
        }
        return n;
    }
}
