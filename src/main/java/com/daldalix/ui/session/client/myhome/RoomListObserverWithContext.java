package com.daldalix.ui.session.client.myhome;

import android.content.Context;

/**
 * Builds a RoomListObserver bound to a given context without injection.
 */
public final class RoomListObserverWithContext extends RoomListObserver {
    private Context context72;

    private RoomListObserverWithContext(Context context) {
        context72 = context;
        initialize();
    }

    public static RoomListObserverWithContext create(Context context) {
        return new RoomListObserverWithContext(context);
    }

    private void initialize() {
        
        context = context72;
    }

    
    /**
     * Stores the new context and copies it into the inherited field.
     */
    public void setContext(Context context72) {
        this.context72 = context72;
        initialize();
    }
}
