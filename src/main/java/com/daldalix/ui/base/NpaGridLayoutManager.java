/*
 * GridLayoutManager that turns off predictive animations and survives an IndexOutOfBoundsException
 * during layout by logging it and retrying once later on the UI thread.
 */
package com.daldalix.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.support.UiThread;

import timber.log.Timber;

public class NpaGridLayoutManager extends GridLayoutManager {

    // Predictive item animations are disabled.
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NpaGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * tryAgain is true only for the first call from onLayoutChildren and false for the posted
     * retry, so layout is attempted at most twice and a second failure is only logged.
     */
    private void layoutChildrenSafely(final RecyclerView.Recycler recycler, final RecyclerView.State state, final boolean tryAgain) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e);
            // Retry once on the UI thread after a short pause.
            if (tryAgain) {
                try {
                    // Blocks the calling thread for 200 ms before scheduling the retry; an
                    // interrupt just ends the pause early.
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
