/*
 * Builds a RoomDetailModel bound to an Android Context and runs onDeleteFinished on the UI thread.
 * initialize copies the kept Context into the inherited context field; it runs from the private
 * constructor and from setContext.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.Context;

import com.daldalix.ui.base.ProgressDialogFragment;

import org.androidannotations.api.UiThreadExecutor;

public final class RoomDetailModelWithContext extends RoomDetailModel {
    private Context boundContext;

    private RoomDetailModelWithContext(Context context) {
        boundContext = context;
        initialize();
    }

    public static RoomDetailModelWithContext create(Context context) {
        return new RoomDetailModelWithContext(context);
    }

    private void initialize() {
        
        context = boundContext;
    }

    @Override
    void onDeleteFinished(final ProgressDialogFragment dialog) {
        // The parent's onDeleteFinished is queued through UiThreadExecutor with an empty id and no
        // delay. deleteRoom's callbacks can therefore finish on any thread, while dismissing the
        // dialog and navigating back happen on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RoomDetailModelWithContext.super.onDeleteFinished(dialog);

            }
        }, 0L);
    }

    public void setContext(Context boundContext) {
        this.boundContext = boundContext;
        initialize();
    }
}
