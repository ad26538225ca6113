/*
 * Reads the grid column count directly from the context's integer resource, once at construction
 * and again on each setContext.
 */
package com.daldalix.ui;

import com.daldalix.resources.R;
import android.content.Context;


public final class ResourceGridConfig extends GridConfig {

    private Context context;

    private ResourceGridConfig(Context context) {
        this.context = context;
        loadColumnCount();
    }

    public static ResourceGridConfig create(Context context) {
        return new ResourceGridConfig(context);
    }


    private void loadColumnCount() {
        // Overwrites the inherited field; needs a non-null context.
        columnCount = context.getResources().getInteger(R.integer.grid_column_count);
    }

    public void setContext(Context context) {
        this.context = context;
        loadColumnCount();
    }

}
