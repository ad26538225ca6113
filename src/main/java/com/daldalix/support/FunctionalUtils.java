/*
 * Small adapters over RxJava functional interfaces: they compose functions and consumers, combine
 * predicates, and turn checked calls or consumer invocations into code that throws only unchecked
 * exceptions.
 */
package com.daldalix.support;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

public class FunctionalUtils {

    public static <S,T> Consumer<S> consumeMapped(Function<S, T> pMap, Consumer<T> pConsume) {
        return s->pConsume.accept(pMap.apply(s));
    }

    /**
     * The returned predicate stops at the first failing test. With no predicates it accepts every
     * value.
     */
    public static <T> Predicate<T> allOf(Predicate<T> ... pPredicates) {
        return t -> {
            for(Predicate<T> p : pPredicates) {
                if(!p.test(t)) {
                    return false;
                }
            }
            return true;
        };
    }

    public static <T> T callUnchecked(Callable<T> pCallable) {
        try {
            // Any exception, unchecked ones included, is rethrown wrapped in a RuntimeException,
            // so callers see the original only as the cause.
            return pCallable.call();
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <S,M,T> Function<S,T> composeFunctions(Function<S,M> pS2M, Function<M,T> pM2T) {
        return s -> pM2T.apply(pS2M.apply(s));
    }

    public static <S, T> Runnable asBiConsumerRunnable(BiConsumer<S,T> pConsumer,
                                                       S pFirst,
                                                       T pSecond) {
        return ()-> {
            try {
                pConsumer.accept(pFirst, pSecond);
            }
            catch(Exception e) {
                // The failure is logged and then rethrown wrapped, so the runnable both records
                // and propagates it.
                timber.log.Timber.e(e, "Exception in consumer!");
                throw new RuntimeException(e);
            }
        };
    }

    public static <T> Runnable asConsumerRunnable(Consumer<T> pConsumer,
                                                  T pFirst) {
        return ()-> {
            try {
                pConsumer.accept(pFirst);
            }
            catch(Exception e) {
                timber.log.Timber.e(e, "Exception in consumer!");
                throw new RuntimeException(e);
            }
        };
    }

    public static void noop() {}

    public static <T, A> Predicate<T> equalsPredicate(Function<T, A> pMapper, A pValue) {
        // A null value yields a predicate that accepts everything. Otherwise, items whose mapped
        // value is null never match.
        if(pValue == null) {
            return (i) -> true;
        }
        else {
            return (i) -> pValue.equals(pMapper.apply(i));
        }
    }
}
