package com.daldalix.support;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import timber.log.Timber;

/**
 * Holds subscriptions for an owner, each under a key (or none), and disposes them together.
 * Every bag is known to a weak registry, so that the app can log them or release them all when
 * memory runs low. A cleared, reset or purged bag takes new subscriptions; a disposed one disposes
 * what it is given.
 */
public class DisposableBag implements Disposable {
    private static final String NO_KEY = "";
    private static final Set<DisposableBag> BAGS = Collections.newSetFromMap(new WeakHashMap<>());

    private final String name;
    private final Map<String, List<Disposable>> entries = new LinkedHashMap<>();
    private boolean disposed;

    public DisposableBag(Object owner) {
        this.name = String.valueOf(owner);
        synchronized (BAGS) {
            BAGS.add(this);
        }
    }

    public synchronized DisposableBag add(Disposable... disposables) {
        for (Disposable disposable : disposables)
            add(NO_KEY, disposable);
        return this;
    }

    public synchronized DisposableBag add(String key, Disposable disposable) {
        if (disposable == null)
            return this;
        if (disposed) {
            disposable.dispose();
            return this;
        }
        List<Disposable> list = entries.get(key);
        if (list == null)
            entries.put(key, list = new ArrayList<>());
        list.add(disposable);
        return this;
    }

    public DisposableBag addAll(Disposable... disposables) {
        return add(disposables);
    }

    /** Adds the subscriptions and returns this bag, to be disposed as one. */
    public DisposableBag combine(Disposable... disposables) {
        return addAll(disposables);
    }

    /** Replaces what is held under the key: the earlier subscriptions are disposed. */
    public synchronized DisposableBag put(String key, Disposable disposable) {
        remove(key);
        return add(key, disposable);
    }

    /** Disposes and drops the subscriptions under the key. */
    public synchronized void remove(String key) {
        List<Disposable> list = entries.remove(key);
        if (list != null)
            disposeAll(list);
    }

    /** Drops the subscriptions that are already disposed; a disposed bag takes new ones again. */
    public synchronized void purge() {
        disposed = false;
        for (Iterator<List<Disposable>> it = entries.values().iterator(); it.hasNext(); ) {
            List<Disposable> list = it.next();
            for (Iterator<Disposable> di = list.iterator(); di.hasNext(); )
                if (di.next().isDisposed())
                    di.remove();
            if (list.isEmpty())
                it.remove();
        }
    }

    /** Disposes what the bag holds; it keeps taking new subscriptions. */
    public synchronized void clear() {
        List<List<Disposable>> lists = new ArrayList<>(entries.values());
        entries.clear();
        for (List<Disposable> list : lists)
            disposeAll(list);
    }

    /** Like clear, and makes a disposed bag usable again. */
    public synchronized void reset() {
        clear();
        disposed = false;
    }

    public synchronized int size() {
        int n = 0;
        for (List<Disposable> list : entries.values())
            n += list.size();
        return n;
    }

    @Override
    public synchronized void dispose() {
        disposed = true;
        clear();
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }

    @Override
    public String toString() {
        return "DisposableBag[" + name + "]";
    }

    /** Clears every bag, to free what their subscriptions hold. */
    public static void releaseAll() {
        for (DisposableBag bag : snapshot())
            bag.clear();
    }

    public static void logActiveSubscriptions() {
        for (DisposableBag bag : snapshot()) {
            int size = bag.size();
            if (size > 0)
                Timber.i("%s: %d subscriptions", bag.name, size);
        }
    }

    private static List<DisposableBag> snapshot() {
        synchronized (BAGS) {
            return new ArrayList<>(BAGS);
        }
    }

    private static void disposeAll(List<Disposable> list) {
        for (Disposable disposable : list) {
            try {
                disposable.dispose();
            } catch (RuntimeException e) {
                Timber.e(e, "Disposing a subscription failed");
            }
        }
    }
}
