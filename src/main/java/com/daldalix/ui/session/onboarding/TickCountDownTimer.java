/*
 * Wraps Android's CountDownTimer with a 100 ms tick and keeps the latest remaining time. A
 * listener attached at any point gets the current value at once and then one call per tick.
 * onFinish reports 0, which listeners can treat as the end.
 */
package com.daldalix.ui.session.onboarding;

import android.os.CountDownTimer;

public class TickCountDownTimer extends CountDownTimer {

    interface TickListener {
        void onProgress(long millisRemaining, long tickDuration);
    }

    private volatile TickListener listener;
    private volatile long remainingMs;
    private final long durationMs;

    TickCountDownTimer(long tickDurationMs) {
        super(tickDurationMs, 100);
        durationMs = tickDurationMs;
        remainingMs = tickDurationMs;
    }

    private void notifyListener() {
        if(listener != null) {
            listener.onProgress(remainingMs, durationMs);
        }
    }

    public long getRemaining() {
        return remainingMs;
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
        notifyListener();
    }

    @Override
    public void onFinish() {
        onTick(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remainingMs = millisUntilFinished;
        notifyListener();
    }
}
