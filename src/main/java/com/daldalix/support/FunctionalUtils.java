package com.daldalix.support;

import e.a.x0.b_2;
import e.a.x0.g_2;
import e.a.x0.o;
import e.a.x0.r;

import java.util.concurrent.Callable;

public class FunctionalUtils {

    /**
     * Adapts a consumer of T into a consumer of S by mapping each value first.
     */
    public static <S,T> g_2<S> consumeMapped(o<S, T> pMap, g_2<T> pConsume) {
        return s->pConsume.i(pMap.apply(s));
    }

    /**
     * Short-circuits on the first predicate that fails. With no predicates every value passes.
     */
    public static <T> r<T> allOf(r<T> ... pPredicates) {
        return t -> {
            for(r<T> p : pPredicates) {
                if(!p.a(t)) {
                    return false;
                }
            }
            return true;
        };
    }

    /**
     * Wraps checked exceptions in RuntimeException. Unchecked ones are wrapped too, because
     * Exception catches all of them.
     */
    public static <T> T callUnchecked(Callable<T> pCallable) {
        try {
            return pCallable.call();
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <S,M,T> o<S,T> composeFunctions(o<S,M> pS2M, o<M,T> pM2T) {
        return s -> pM2T.apply(pS2M.apply(s));
    }

    public static <S, T> Runnable asBiConsumerRunnable(b_2<S,T> pConsumer,
                                                       S pFirst,
                                                       T pSecond) {
        // Logs and rethrows wrapped, so the failure still reaches the thread or executor that runs
        // it.
        return ()-> {
            try {
                pConsumer.a(pFirst, pSecond);
            }
            catch(Exception e) {
                k.a.b_2.g(e, "Exception in consumer!");
                throw new RuntimeException(e);
            }
        };
    }

    public static <T> Runnable asConsumerRunnable(g_2<T> pConsumer,
                                                  T pFirst) {
        return ()-> {
            try {
                pConsumer.i(pFirst);
            }
            catch(Exception e) {
                k.a.b_2.g(e, "Exception in consumer!");
                throw new RuntimeException(e);
            }
        };
    }

    public static void noop() {}

    public static <T, A> r<T> equalsPredicate(o<T, A> pMapper, A pValue) {
        // A null value means "no constraint": every item matches, not only items whose mapped
        // value is null.
        if(pValue == null) {
            return (i) -> true;
        }
        else {
            return (i) -> pValue.equals(pMapper.apply(i));
        }
    }
}
