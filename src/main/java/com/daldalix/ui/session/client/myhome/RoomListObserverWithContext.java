/*
 * Builds a RoomListObserver bound to an Android Context; the private constructor and setContext
 * both copy the kept Context into the inherited context field through initialize.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.Context;

public final class RoomListObserverWithContext extends RoomListObserver {
    private Context boundContext;

    private RoomListObserverWithContext(Context context) {
        boundContext = context;
        initialize();
    }

    public static RoomListObserverWithContext create(Context context) {
        return new RoomListObserverWithContext(context);
    }

    private void initialize() {
        
        context = boundContext;
    }

    
    public void setContext(Context boundContext) {
        this.boundContext = boundContext;
        initialize();
    }
}
