package com.daldalix.ui.session.client.myhome;

import android.content.Context;

/**
 * Builds a GroupNameModel bound to a given context without injection.
 */
public final class GroupNameModelWithContext extends GroupNameModel {
    private Context context76;

    private GroupNameModelWithContext(Context context) {
        context76 = context;
        initialize();
    }

    public static GroupNameModelWithContext create(Context context) {
        return new GroupNameModelWithContext(context);
    }

    private void initialize() {
        
        context = context76;
    }

    
    /**
     * Stores the new context and copies it into the inherited field.
     */
    public void setContext(Context context76) {
        this.context76 = context76;
        initialize();
    }
}
