/*
 * LinearLayoutManager that turns off predictive animations and catches an
 * IndexOutOfBoundsException thrown during layout, logging it and retrying once later on the UI
 * thread.
 */
package com.daldalix.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.support.UiThread;

import timber.log.Timber;

public class NpaLinearLayoutManager extends LinearLayoutManager {

    // Predictive item animations are disabled.
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public NpaLinearLayoutManager(Context context) {
        super(context);
    }

    public NpaLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NpaLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The first call passes tryAgain as true and the posted retry passes false, so layout runs at
     * most twice and a failure on the retry is just logged.
     */
    private void layoutChildrenSafely(final RecyclerView.Recycler recycler, final RecyclerView.State state, final boolean tryAgain) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e);
            // Retry once on the UI thread after a short pause.
            if (tryAgain) {
                try {
                    // Pauses the calling thread for 200 ms before posting the retry; an interrupt
                    // simply cuts the pause short.
                    Thread.sleep(200);
                } catch (InterruptedException ignored) {
                }

                UiThread.post(() -> {
                    layoutChildrenSafely(recycler, state, false);
                });
            }
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        layoutChildrenSafely(recycler, state, true);
    }
}
