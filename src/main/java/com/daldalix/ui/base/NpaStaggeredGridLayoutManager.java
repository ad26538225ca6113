/*
 * StaggeredGridLayoutManager that turns off predictive animations and handles an
 * IndexOutOfBoundsException during layout by logging it and posting one later retry to the UI
 * thread.
 */
package com.daldalix.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daldalix.support.UiThread;

import timber.log.Timber;

public class NpaStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    // Predictive item animations are disabled.
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public NpaStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NpaStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * Only the call from onLayoutChildren may retry; the posted retry passes false, so at most two
     * layout attempts happen and a second failure is logged.
     */
    private void layoutChildrenSafely(final RecyclerView.Recycler recycler, final RecyclerView.State state, final boolean tryAgain) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e);
            // Retry once on the UI thread after a short pause.
            if (tryAgain) {
                try {
                    // Holds the calling thread for 200 ms before the retry is posted; an interrupt
                    // ends the wait early.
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
