/*
 * Each emitted URI list is compared against the current items in applyData. Items whose URI has
 * vanished are removed and disposed, and new URIs are resolved through the subclass's resolveItem
 * and wrapped by createItem. The list is then sorted by compareItems and redrawn. The latest URI
 * list stays available to subclasses through getUris, and two optional callbacks hear about
 * changes: one before the comparison and one after a change was applied.
 */
package com.daldalix.ui.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.support.DisposableBag;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * List view model that keeps one item view model per URI emitted by the observed source.
 * Created items are collected in {@link #getSubscriptions()}, which is disposed together with
 * this instance.
 */
public abstract class UriListViewModel<S extends BaseScreen, B extends ViewDataBinding, VM extends ItemViewModel<I, S>, I extends BaseClient>
        extends ObservableListViewModel<S, B, VM, List<URI>> {

    /**
     * Null until the first emission reaches applyData.
     */
    private List<URI> uris;

    @Nullable
    private DisposableBag subscriptions;

    private Consumer<List<URI>> listener;

    private volatile UrisChangeListener<S, B, VM, I> changeCallback;

    public interface UrisChangeListener<S extends BaseScreen, B extends ViewDataBinding, VM extends ItemViewModel<I, S>, I extends BaseClient> {

        void onUrisChanged(UriListViewModel<S, B, VM, I> viewModel, List<VM> items, List<URI> newUris);

    }

    protected List<URI> getUris() {
        return uris;
    }

    protected abstract VM createItem(I device);

    protected int compareItems(VM vm1, VM vm2) {
        // Returning 0 for every pair leaves the order unchanged, since Collections.sort is stable.
        return 0;
    }

    @NonNull
    protected final DisposableBag getSubscriptions() {
        // Created lazily, so dispose and isDisposed create an empty bag if no item was ever added.
        if (subscriptions == null) {
            subscriptions = new DisposableBag(this);
        }
        return subscriptions;
    }

    protected void onItemsUpdated(List<VM> currentItems) {}

    public UriListViewModel(int itemResId, S screen, Observable<List<URI>> observable) {
        super(itemResId, screen, observable);
    }

    public List<URI> collectUris() {
        final List<URI> refs = new ArrayList<>();
        for (final VM item : getItems()) {
            refs.add(item.getUri());
        }
        return refs;
    }

    /**
     * Brings the items in line with {@code newUris}: items whose URI is gone get removed and
     * disposed, new URIs get resolved into items, then the list is sorted and listeners are notified.
     *
     * @param items The current item set
     * @param newUris The new list of item URIs
     */
    @Override
    protected final void applyData(List<VM> items, List<URI> newUris) {
        // Stored and passed to changeCallback before the comparison, even when the comparison
        // turns out to change nothing.
        uris = newUris;
        if (changeCallback != null) {
            changeCallback.onUrisChanged(this, items, newUris);
        }

        // Copy the device references to avoid duplicates
        final Set<URI> unappliedUris = new HashSet<>(newUris);
        final Set<VM> removedItems = new HashSet<>();

        // For example, with items for a and b and newUris [b, c, c], the set starts as {b, c}. a
        // is not in newUris, so it is marked removed; b is dropped from the set, leaving {c}. As a
        // result a is removed and disposed, and a single item is created for c despite the
        // duplicate.
        for (final VM item : items) {
            final URI uri = item.getUri();
            unappliedUris.remove(uri);
            if (!newUris.contains(uri)) {
                removedItems.add(item);
            }
        }

        // A list with the same URIs in a new order changes nothing here, so no sort, redraw or
        // listener call happens.
        if (!removedItems.isEmpty() || !unappliedUris.isEmpty()) {
            for (final VM removedItem : removedItems) {
                items.remove(removedItem);
                removedItem.dispose();
            }

            for (final URI uri : unappliedUris) {
                // Null and empty URIs are logged and skipped, as are URIs that resolveItem cannot
                // resolve.
                if (uri == null || TextUtils.isEmpty(uri.toString())) {
                    Timber.w("Got item URI '%s' -- skipping.", uri);
                    continue;
                }
                final I item = resolveItem(uri);
                if (item == null) {
                    Timber.e("Item is null for URI %s -- ignoring!", uri);
                    continue;
                }
                final VM vm = createItem(item);
                // New items go into the subscriptions bag, so disposing this list disposes them as
                // well.
                getSubscriptions().add(vm);
                items.add(vm);
            }

            Collections.sort(items, this::compareItems);

            scheduleUpdate();

            if (listener != null) {
                // A listener exception is logged and swallowed, so onItemsUpdated still runs.
                try {
                    listener.accept(newUris);
                } catch (Exception e) {
                    Timber.e(e, "Exception in listener");
                }
            }
            onItemsUpdated(items);
        }
    }

    protected abstract I resolveItem(URI itemUri);
    
    public void setUriListener(Consumer<List<URI>> listener) {
        this.listener = listener;
    }

    public void setChangeCallback(UrisChangeListener<S, B, VM, I> callback) {
        this.changeCallback = callback;
    }

    @Override
    public void dispose() {
        super.dispose();
        // Disposes the source subscription first, then the bag of created items.
        getSubscriptions().dispose();
    }

    @Override
    public boolean isDisposed() {
        // Reports disposed only when both the source subscription and the bag are disposed.
        return super.isDisposed() && getSubscriptions().isDisposed();
    }
}
