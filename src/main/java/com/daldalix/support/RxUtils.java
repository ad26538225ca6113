package com.daldalix.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.a.b0;
import e.a.c_2;
import e.a.x0.g_2;
import e.a.x0.o;
import e.a.x0.r;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import k.a.b_2;

/**
 * Helpers for combining reactive streams over collections of items.
 */
public class RxUtils {
    public static <T> c_2 completeAll(Collection<T> ts, o<T, c_2> operation) {
        return completeAllMaybeRethrow(ts, operation, false);
    }

    /**
     * Applies the operation to each item and merges the resulting completables. A failing
     * operation is logged and its item skipped, unless rethrow is set, in which case the first
     * failure aborts the loop wrapped in a RuntimeException.
     */
    public static <T> c_2 completeAllMaybeRethrow(Collection<T> ts,
                                                  o<T, c_2> operation,
                                                  boolean rethrow) {
        List<c_2> completables = new ArrayList<>(ts.size());
        for (final T t : ts) {
            try {
                final c_2 completable = operation.apply(t);
                completables.add(completable);
            } catch (Exception e) {
                b_2.g(e, "Exception in completable operation");
                if (rethrow) {
                    throw new RuntimeException(e);
                }
            }
        }
        // An empty collection, or one where every operation failed, still yields a completable
        // over an empty list.
        return c_2.x(completables);
    }

    public static <T> b0<List<T>> collectToList(b0<Collection<T>> observable) {
        return observable.D3(ts -> new ArrayList<>(ts));
    }

    @NonNull
    public static <T> e.a.f1.b_2<T> behaviorSubjectOf(@Nullable T t) {
        return t == null ? e.a.f1.b_2.r8() : e.a.f1.b_2.s8(t);
    }

    public static <T> b0<List<T>> filterCollection(b0<? extends Collection<T>> collectionRxSingle,
                                                   r<T> filter) {
        return collectionRxSingle.D3(
                ts -> CollectionUtil.filter(ts, filter)
        );
    }

    /**
     * Blocks the calling thread twice: once for the list and once per candidate's filter result.
     * Null elements are skipped without calling the filter.
     */
    public static <T> T findFirstMatch(b0<List<T>> collectionRxSingle,
                                       o<T, b0<Boolean>> filter) {
        final List<T> probables = CollectionUtils.blockingGet(collectionRxSingle);
        return CollectionUtil.findFirst(probables, t -> t != null && CollectionUtils.blockingGet(
                filter.apply(t)));
    }

    /**
     * Forwards a non-null value to the subject, logging any exception instead of throwing it.
     */
    public static <T> void forwardValue(@Nullable T value, @NonNull e.a.f1.b_2<T> subject) {
        if (value != null) {
            try {
                subject.q(value);
            } catch (Exception e) {
                b_2.g(e, "Exception while forwarding value to BehaviorSubject");
            }
        }
    }

    public static <S, T> b0<List<T>> mapCollection(b0<? extends Collection<S>> resourceIRxSingle,
                                                   o<S, T> mapFunction) {
        return resourceIRxSingle.D3(
                ts -> CollectionUtil.map(ts, mapFunction));
    }

    public static <T> void completeAllThen(String tag, Collection<T> ts,
                                           o<T, c_2> operation, Runnable callback)
    {
        // Fire and forget: the caller gets no handle, and the observer receives the tag and
        // callback.
        RxUtils.completeAll(ts, operation).b(new LoggingCompletableObserver(tag, callback));
    }

    /**
     * Subscribes and passes every element of each emitted collection to the consumer.
     */
    public static <T> e.a.u0.c_2 forEachSubscribe(b0<? extends Collection<T>> observable,
                                                  g_2<T> consumer) {
        // The consumer is called synchronously for each element, in the collection's iteration
        // order, on whatever thread emits the collection.
        return observable.H5(
                ts -> {for (T t : ts) {
                    consumer.i(t);
                }});
    }
}
