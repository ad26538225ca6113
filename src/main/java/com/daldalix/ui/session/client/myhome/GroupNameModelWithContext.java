/*
 * Builds a GroupNameModel bound to an Android Context; the private constructor and setContext both
 * copy the kept Context into the inherited context field through initialize.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.Context;

public final class GroupNameModelWithContext extends GroupNameModel {
    private Context boundContext;

    private GroupNameModelWithContext(Context context) {
        boundContext = context;
        initialize();
    }

    public static GroupNameModelWithContext create(Context context) {
        return new GroupNameModelWithContext(context);
    }

    private void initialize() {
        
        context = boundContext;
    }

    
    public void setContext(Context boundContext) {
        this.boundContext = boundContext;
        initialize();
    }
}
