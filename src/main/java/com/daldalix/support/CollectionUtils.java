package com.daldalix.support;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * Reads current values out of Rx observables: the static helpers take the value a stream holds
 * now (a BehaviorSubject's value, else its first emission); an instance follows a stream and keeps
 * its latest value until disposed.
 */
public class CollectionUtils<T> implements Disposable {

    private final Disposable subscription;
    private volatile T latest;

    public CollectionUtils(Observable<T> observable) {
        subscription = observable.subscribe(value -> latest = value, Timber::e);
    }

    @Nullable
    public T get() {
        return latest;
    }

    @Nullable
    public T getValue() {
        return latest;
    }

    @Nullable
    public T getLatest() {
        return latest;
    }

    public String getText() {
        return latest == null ? "" : latest.toString();
    }

    @Override
    public void dispose() {
        subscription.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscription.isDisposed();
    }

    /** The value the stream holds now: a subject's value (null when it has none), else its first emission. */
    @Nullable
    public static <T> T unwrap(Observable<T> observable) {
        if (observable == null)
            return null;
        if (observable instanceof BehaviorSubject)
            return ((BehaviorSubject<T>) observable).getValue();
        return observable.blockingFirst();
    }

    public static <T> T currentValue(Observable<T> observable) { return unwrap(observable); }

    public static <T> T resolve(Observable<T> observable) { return unwrap(observable); }

    public static <T> T getValue(Observable<T> observable) { return unwrap(observable); }

    public static <T> T getCurrent(Observable<T> observable) { return unwrap(observable); }

    public static <T> T latestValue(Observable<T> observable) { return unwrap(observable); }

    public static <T> T firstValue(Observable<T> observable) { return unwrap(observable); }

    public static <T> T getFirst(Observable<T> observable) { return unwrap(observable); }

    public static <T> T passThrough(Observable<T> observable) { return unwrap(observable); }

    public static <T> T nullSafe(Observable<T> observable) { return unwrap(observable); }

    /** Waits for the stream's first emission. */
    public static <T> T blockingFirst(Observable<T> observable) { return observable.blockingFirst(); }

    public static <T> T awaitValue(Observable<T> observable) { return observable.blockingFirst(); }

    public static <T> T blockingGet(Observable<T> observable) { return observable.blockingFirst(); }

    /** The current value; a stream without one is an error. */
    public static <T> T nonNull(Observable<T> observable) {
        T value = unwrap(observable);
        if (value == null)
            throw new IllegalStateException("Observable holds no value");
        return value;
    }

    public static <T> T requireNonNull(Observable<T> observable) { return nonNull(observable); }

    public static <T> T requireValue(Observable<T> observable) { return nonNull(observable); }

    public static <T> T checkNotNull(Observable<T> observable) { return nonNull(observable); }

    public static Double orZero(Observable<Double> observable) {
        Double value = unwrap(observable);
        return value == null ? 0.0D : value;
    }

    public static boolean orFalse(Observable<Boolean> observable) {
        return Boolean.TRUE.equals(unwrap(observable));
    }

    /** A copy of the current collection, empty when the stream holds none. */
    public static <T> List<T> toList(Observable<? extends Collection<T>> observable) {
        Collection<T> value = unwrap(observable);
        return value == null ? new ArrayList<>() : new ArrayList<>(value);
    }

    public static <T> List<T> list(Observable<? extends Collection<T>> observable) { return toList(observable); }

    public static <T> Collection<T> toCollection(Observable<? extends Collection<T>> observable) { return toList(observable); }

    public static <T> Collection<T> copyOrEmpty(Observable<? extends Collection<T>> observable) { return toList(observable); }

    public static String toDisplayString(@Nullable Object value) {
        if (value instanceof Observable)
            value = unwrap((Observable<?>) value);
        return value == null ? "" : value.toString();
    }

    public static String getDisplayName(@Nullable Object value) { return toDisplayString(value); }

    public static String join(@Nullable Object value) { return toDisplayString(value); }

    /** Trimmed and lower-cased, for comparing names; null becomes the empty string. */
    public static String normalize(@Nullable Object value) {
        return toDisplayString(value).trim().toLowerCase();
    }

    public static <T> CollectionUtils<T> observe(Observable<T> observable) {
        return new CollectionUtils<>(observable);
    }

    /** Runs the action once, when the stream gives its first value. */
    public static Disposable whenReady(Observable<?> observable, Runnable action) {
        return observable.take(1).subscribe(value -> action.run(), Timber::e);
    }

    /** Maps each element of every emitted collection, leaving out elements that map to null. */
    public static <K, V> Observable<List<V>> mapCollection(Observable<? extends Collection<K>> observable,
                                                          Function<K, V> mapper) {
        return observable.map(keys -> {
            List<V> values = new ArrayList<>(keys.size());
            for (K key : keys) {
                V value = mapper.apply(key);
                if (value != null)
                    values.add(value);
            }
            return values;
        });
    }
}
