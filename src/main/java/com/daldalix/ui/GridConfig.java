/*
 * Holds the grid column count, which the annotation framework's resource injection reads from an
 * integer resource.
 */
package com.daldalix.ui;

import org.androidannotations.annotations.res.IntegerRes;

@org.androidannotations.annotations.EBean
public class GridConfig {

    @IntegerRes(resName = "grid_column_count")
    int columnCount;

    GridConfig() {

    }



    public int getColumnCount() {
        return columnCount;
    }
}
