package com.daldalix.support;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Hands on only the last value of a burst: a value submitted (or a trigger) is passed on once
 * no other came for the delay, on the given scheduler (the main thread by default).
 */
public class Debouncer<T> {
    private static final Object TRIGGER = new Object();

    private final PublishSubject<Object> input = PublishSubject.create();

    public Debouncer(long delayMillis, Consumer<T> consumer) {
        this(AndroidSchedulers.mainThread(), delayMillis, consumer);
    }

    public Debouncer(Scheduler scheduler, long delayMillis, Runnable action) {
        this(scheduler, delayMillis, value -> action.run());
    }

    @SuppressWarnings("unchecked")
    private Debouncer(Scheduler scheduler, long delayMillis, Consumer<T> consumer) {
        input.debounce(delayMillis, TimeUnit.MILLISECONDS, scheduler)
                .observeOn(scheduler)
                .subscribe(value -> {
                    try {
                        consumer.accept(value == TRIGGER ? null : (T) value);
                    } catch (Exception e) {
                        Timber.e(e, "Debounced action failed");
                    }
                });
    }

    public void submit(T value) {
        input.onNext(value);
    }

    public void trigger() {
        input.onNext(TRIGGER);
    }
}
