/*
 * Presents a sensor with nothing known about it: it always reads as inactive, shows the unknown
 * string as both state and formatted value, and has no value or value model.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import androidx.annotation.Nullable;

import com.daldalix.model.executor.ExecutorEntry;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.androidannotations.annotations.EBean;

@EBean
public class UnknownViewModel extends SensorViewModel {
    @Override
    public String formatValue(Object raw) {
        return getState();
    }

    @Override
    public Observable<Boolean> observeActive() {
        // A new subject is created on each call, and each one gives false to its subscribers
        // first.
        return BehaviorSubject.createDefault(false);
    }

    @Override
    public String getState() {
        return getStringOrEmpty(R.string.unknown);
    }

    @Override
    public ExecutorEntry createValueModel(Object raw, int tool_id) {
        return null;
    }

    @Nullable
    @Override
    public Object getValue() {
        return null;
    }
}
