/*
 * Static helpers between collections and RxJava streams: fanning a collection out to one
 * Completable per element and merging them, mapping, filtering or copying each emitted collection,
 * a blocking first-match search, and per-element subscription.
 */
package com.daldalix.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class RxUtils {
    /**
     * Same as completeAllMaybeRethrow with rethrow false, so elements whose operation throws are
     * skipped.
     */
    public static <T> Completable completeAll(Collection<T> ts, Function<T, Completable> operation) {
        return completeAllMaybeRethrow(ts, operation, false);
    }

    /**
     * Builds every completable before any of them runs; a throw from operation.apply is logged,
     * then either skipped or, with rethrow, wrapped in a RuntimeException that stops the loop.
     * Example: three elements with the second throwing give a merge of two. The merged result
     * completes when all complete, errors on the first error, and completes at once for an empty
     * collection.
     */
    public static <T> Completable completeAllMaybeRethrow(Collection<T> ts,
                                                  Function<T, Completable> operation,
                                                  boolean rethrow) {
        List<Completable> completables = new ArrayList<>(ts.size());
        for (final T t : ts) {
            try {
                final Completable completable = operation.apply(t);
                completables.add(completable);
            } catch (Exception e) {
                Timber.e(e, "Exception in completable operation");
                if (rethrow) {
                    throw new RuntimeException(e);
                }
            }
        }
        return Completable.merge(completables);
    }

    public static <T> Observable<List<T>> collectToList(Observable<Collection<T>> observable) {
        // Copies each emission into a new ArrayList so that downstream gets a List.
        return observable.map(ts -> new ArrayList<>(ts));
    }

    @NonNull
    public static <T> io.reactivex.subjects.BehaviorSubject<T> behaviorSubjectOf(@Nullable T t) {
        // Null gives a subject with no initial value rather than one holding null, which RxJava
        // subjects reject.
        return t == null ? io.reactivex.subjects.BehaviorSubject.create() : io.reactivex.subjects.BehaviorSubject.createDefault(t);
    }

    public static <T> Observable<List<T>> filterCollection(Observable<? extends Collection<T>> collectionRxSingle,
                                                   Predicate<T> filter) {
        return collectionRxSingle.map(
                ts -> CollectionUtil.filter(ts, filter)
        );
    }

    public static <T> T findFirstMatch(Observable<List<T>> collectionRxSingle,
                                       Function<T, Observable<Boolean>> filter) {
        // Waits on the list through blockingGet, then lets CollectionUtil.findFirst test the
        // elements; null elements are skipped before filter is called on them.
        final List<T> probables = CollectionUtils.blockingGet(collectionRxSingle);
        return CollectionUtil.findFirst(probables, t -> t != null && CollectionUtils.blockingGet(
                filter.apply(t)));
    }

    /**
     * Forwards a non-null value to the subject, logging any exception instead of throwing it.
     */
    public static <T> void forwardValue(@Nullable T value, @NonNull io.reactivex.subjects.BehaviorSubject<T> subject) {
        if (value != null) {
            try {
                subject.onNext(value);
            } catch (Exception e) {
                Timber.e(e, "Exception while forwarding value to BehaviorSubject");
            }
        }
    }

    public static <S, T> Observable<List<T>> mapCollection(Observable<? extends Collection<S>> resourceIRxSingle,
                                                   Function<S, T> mapFunction) {
        return resourceIRxSingle.map(
                ts -> CollectionUtil.map(ts, mapFunction));
    }

    public static <T> void completeAllThen(String tag, Collection<T> ts,
                                           Function<T, Completable> operation, Runnable callback)
    {
        // Subscribes at once; completion and errors go to a LoggingCompletableObserver built from
        // the tag and callback.
        RxUtils.completeAll(ts, operation).subscribe(new LoggingCompletableObserver(tag, callback));
    }

    /**
     * Subscribes and passes every element of each emitted collection to the consumer.
     */
    public static <T> io.reactivex.disposables.Disposable forEachSubscribe(Observable<? extends Collection<T>> observable,
                                                  Consumer<T> consumer) {
        // No error handler is passed, so an error from the stream or from the consumer goes to
        // RxJavaPlugins.onError as OnErrorNotImplementedException.
        return observable.subscribe(
                ts -> {for (T t : ts) {
                    consumer.accept(t);
                }});
    }
}
