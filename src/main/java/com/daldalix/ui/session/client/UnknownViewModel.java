package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import androidx.annotation.i0;

import com.daldalix.model.executor.ExecutorEntry;

import e.a.b0;
import e.a.f1.b_2;

import i.a.a.q;

/**
 * A sensor model for unknown sensors. It is never active, has no value, and always shows the
 * localized "unknown" text.
 */
@q
public class UnknownViewModel extends SensorViewModel {
    @Override
    public String formatValue(Object raw) {
        return getUnit();
    }

    @Override
    public b0<Boolean> observeActive() {
        return b_2.s8(false);
    }

    @Override
    public String getUnit() {
        return getString2(R.string.unknown);
    }

    /**
     * Returns null, so there is nothing an executor can be built from.
     */
    @Override
    public ExecutorEntry createValueModel(Object raw, int tool_id) {
        return null;
    }

    @i0
    @Override
    public Object getValue() {
        return null;
    }
}
