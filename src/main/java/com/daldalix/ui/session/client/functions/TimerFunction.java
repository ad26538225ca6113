package com.daldalix.ui.session.client.functions;

import android.content.Context;
import android.view.View;

import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;

/**
 * A timer row of the timers overview: its name, whether it is enabled, and an icon that switches
 * it on or off. A click opens the timer.
 */
public class TimerFunction extends AbstractFunction<ReactiveTimer> {

    private boolean enabled = false;

    public TimerFunction(Context context) {
        this.context = context;
    }

    public ReactiveTimer getTimer() {
        return getTarget();
    }

    private void setEnabled(Boolean enabled) {
        this.enabled = Boolean.TRUE.equals(enabled);
        notifyPropertyChanged(BR.statusText);
        notifyPropertyChanged(BR.iconColor);
    }

    @Override
    protected void onEntryChanged(ReactiveTimer timer) {
        onDisposeCascade(timer.observeEnabled().subscribe(this::setEnabled, timber.log.Timber::e));
    }

    @Override
    public String getLabel() {
        return getStringOrEmpty(enabled ? R.string.timer_enabled : R.string.timer_disabled);
    }

    @Override
    public int getIconColor() {
        return getColorOrZero(enabled ? R.color.active : R.color.inactive);
    }

    @Override
    public void onClick(View view) {
        if (!isClickBlocked()) {
            getSession().showDetails(getEntry().getUri(), false);
        }
    }

    @Override
    public void onToggle(View view) {
        getTimer().setEnabled(!enabled);
    }
}
