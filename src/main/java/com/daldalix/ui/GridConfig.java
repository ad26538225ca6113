package com.daldalix.ui;

import i.a.a.a2.k_2;

@i.a.a.q
public class GridConfig {

    /**
     * Filled from the integer resource grid_column_count; stays 0 until set.
     */
    @k_2(resName = "grid_column_count")
    int columnCount;

    GridConfig() {

    }



    public int getColumnCount() {
        return columnCount;
    }
}
