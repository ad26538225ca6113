/*
 * CountDownTimer that ticks once a second for the given duration and passes each remaining time to
 * an optional TickListener. onFinish sends a final tick of 0, so listeners see the end through the
 * same callback.
 */
package com.daldalix.ui.session.pairing;

import android.os.CountDownTimer;

public class TickingCountdown extends CountDownTimer {

    public interface TickListener {
        void onTick(long remainingMillis);
    }

    private final long durationMs;
    /**
     * Volatile so a listener set from another thread is seen by the timer callbacks; while it is
     * null, ticks are dropped.
     */
    private volatile TickListener listener;

    TickingCountdown(long millisInFuture) {
        super(millisInFuture, 1000);

        durationMs = millisInFuture;
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null)
            listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        onTick(0);
    }
}
