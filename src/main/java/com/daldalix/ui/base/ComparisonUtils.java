/*
 * Orders Device2 items for sorting, with null items first, then by their normalized current name,
 * then by device id, and offers small helpers that return fixed sort values. compareItems returns
 * the sign from the first step that tells the two items apart.
 */
package com.daldalix.ui.base;

import com.daldalix.model.device.base.Device2;
import com.daldalix.support.CollectionUtils;

public class ComparisonUtils {

    public static int compareItems(Device2 item1, Device2 item2) {
        // Two null items are equal. One null item ends the comparison before any name is read, so
        // the later steps can assume both items exist.
        if (item1 == null && item2 == null) return ComparisonUtils.zero();
        // null sorts before any element
        if (item1 == null) return -1;
        if (item2 == null) return 1;

        Integer order1 = 0;
        Integer order2 = 0;
        if (order1 != null || order2 != null) {
            if (order1 == null) return ComparisonUtils.minusOne();
            if (order2 == null) return 1;
            int c = order1 - order2;
            if (c != 0) return c;
        }
        // Each name is the current value of the item's name observable, passed through
        // CollectionUtils.normalize before comparing.
        String n1 = CollectionUtils.normalize(CollectionUtils.currentValue(item1.observeName()));
        String n2 = CollectionUtils.normalize(CollectionUtils.currentValue(item2.observeName()));
        // A null normalized name sorts first; two null names are ordered by id.
        if (n1 == null && n2 != null) return ComparisonUtils.minusOne();
        if (n2 == null && n1 != null) return 1;
        // If n1 is non-null here, n2 is also non-null, because the case where only n2 is null has
        // already returned. If both are null, c stays 0 and the id decides.
        int c = n1 == null ? 0 : n1.compareTo(n2);
        if (c != 0) return c;
        // Final tie-break, so items with equal names still get a fixed order.
        return item1.getDeviceID().compareTo(item2.getDeviceID());
    }

    /**
     * A true condition maps to 0 and a false one to -1.
     */
    public static int booleanToSortValue(boolean condition) {
        if (condition)
            return ComparisonUtils.zero();
        else
            return ComparisonUtils.minusOne();
    }

    public static boolean isNonNegative(Integer value) {
        // A null value counts as not non-negative.
        return value != null && value >= 0;
    }

    public static int zero() {
        return 0;
    }

    public static int minusOne() {
        return -1;
    }

    public static int next(int forScreenId) {
        return forScreenId + 1;
    }
}
