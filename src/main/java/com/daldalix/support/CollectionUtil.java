/*
 * Static helpers that run RxJava functional callbacks over collections, lists and arrays. Because
 * those callback interfaces declare checked exceptions, every helper that invokes a callback
 * rethrows any exception wrapped in a RuntimeException. The one exception is forEachSafe, which
 * logs the failure through Timber and moves on to the next element. The list-producing helpers
 * build a fresh ArrayList and leave their input unchanged. mapNoNulls and mapAndReduce chain map
 * with removeNulls or reduce, and anyMatch and containsMatch both rest on findFirst.
 */
package com.daldalix.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.connection2.ConnectionEntry;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CollectionUtil {
    
    /**
     * A null collection gives false. So does a match that is itself null, because findFirst
     * returns null both for no match and for a matched null.
     */
    public static <T> boolean anyMatch(@Nullable Collection<T> collection, @NonNull Predicate<T> predicate) {
        return collection != null && findFirst(collection, predicate) != null;
    }
    
    /**
     * Uses equals, or a plain null check when element is null, so arrayContains(arr, null) is true
     * only if arr holds a null entry.
     */
    public static <T> boolean arrayContains(@NonNull T[] enums, @Nullable T element) {
        for (T e : enums) {
            if (element == null) {
                if (e == null)
                    return true;
            }
            else {
                if (element.equals(e))
                    return true;
            }
        }
        
        return false;
    }
    
    /**
     * Visits by index with list.get(i), so the list must support positional access; the first
     * callback exception stops the loop.
     */
    public static <T> void forEachIndexed(List<T> list, BiConsumer<Integer, T> consumer) {
        try {
            for (int i = 0; i < list.size(); ++i)
                consumer.accept(i, list.get(i));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * A null predicate keeps every element, so the result is then a plain copy in iteration order.
     */
    public static <T> List<T> filter(@NonNull Collection<T> collection, @Nullable Predicate<T> processor) {
        try {
            List<T> result = new ArrayList<>(collection.size());
            for (T e : collection) {
                if (processor == null || processor.test(e))
                    result.add(e);
            }
            
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Null means either that no element matched or that the first match was a null element; a null
     * collection surfaces as a wrapped RuntimeException.
     */
    public static <T> T findFirst(Collection<T> collection, Predicate<T> predicate) {
        try {
            for (T e : collection) {
                if (predicate.test(e))
                    return e;
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static <T> void forEach(Iterable<T> collection, Consumer<T> consumer) {
        for (T e : collection) {
            try {
                consumer.accept(e);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }
    
    /**
     * Each element gets its own try block, so a failing consumer on one element is logged and the
     * rest are still visited.
     */
    public static <T> void forEachSafe(T[] array, Consumer<T> consumer) {
        for (T e : array) {
            try {
                consumer.accept(e);
            } catch (Exception ex) {
                Timber.e(ex, "Exception in consumer!");
            }
        }
    }
    
    /**
     * Runs the same test as anyMatch without its null guard: a null collection fails inside
     * findFirst and surfaces as a RuntimeException.
     */
    public static <T> boolean containsMatch(Collection<T> collection, Predicate<T> predicate) {
        return findFirst(collection, predicate) != null;
    }
    
    /**
     * Items are taken as varargs; the result holds one mapped value per item, in argument order.
     */
    public static <S,T> List<T> mapArray(Function<S,T> processor, S... items) {
        try {
            List<T> result = new ArrayList<>(items.length);
            for (S item : items)
                result.add(processor.apply(item));
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static <S,T> List<T> map(Collection<S> items, Function<S,T> processor) {
        try {
            List<T> result = new ArrayList<>(items.size());
            for (S item : items)
                result.add(processor.apply(item));
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * The result can be shorter than the input: mapping three items to x, null, y yields the
     * two-element list x, y.
     */
    public static <S,T> List<T> mapNoNulls(Collection<S> items, Function<S,T> processor) {
        List<T> javaMapped = CollectionUtil.map(items, processor);
        CollectionUtil.removeNulls(javaMapped);
        return javaMapped;
    }
    
    /**
     * Null items give null without calling either function; an empty collection also ends as null,
     * via reduce.
     */
    public static <S,T> T mapAndReduce(@Nullable Collection<S> items, @NonNull Function<S,T> mapper, @NonNull BiFunction<T,T,T> reducer) {
        if (items == null)
            return null;
        List<T> mapped = map(items, mapper);
        return reduce(mapped, reducer);
    }
    
    /**
     * Writes from index 0 in iteration order. The array needs at least items.size() slots;
     * otherwise the overflowing write throws and is rethrown wrapped, with the earlier slots
     * already filled.
     */
    public static <S,T> void mapIntoArray(Collection<S> items, T[] out, Function<S,T> processor) {
        try {
            int i = 0;
            for (S item : items)
                out[i++] = processor.apply(item);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Folds from left to right: for 1, 2, 3 with addition it computes (1 + 2) + 3 = 6. A single
     * element is returned without calling processor.
     */
    public static <T> T reduce(@Nullable Collection<T> items, @NonNull BiFunction<T,T,T> processor) {
        try {
            if (items == null || items.isEmpty())
                return null;
            
            Iterator<T> it = items.iterator();
            T result = it.next();
            while (it.hasNext()) {
                T item = it.next();
                result = processor.apply(result, item);
            }
            
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Keys absent from target are skipped, since Map.remove simply returns null for them.
     */
    public static <K,V> void removeKeys(Map<K,V> target, Collection<K> keys) {
        for (K key : keys)
            target.remove(key);
    }
    
    public static void removeNulls(@NonNull Collection collection) {
        // removeAll with a one-null set removes every null occurrence, not just the first.
        collection.removeAll(Collections.singleton(null));
    }
    
    public static <T> List<T> extractValues(Collection<ConnectionEntry<T>> entries) {
        // Keeps one value per entry in the same order, each taken through CollectionUtils.unwrap
        // of the entry's observable.
        return map(entries, entry -> CollectionUtils.unwrap(entry.getObservable()));
    }
}
