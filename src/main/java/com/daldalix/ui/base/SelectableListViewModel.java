/*
 * URI list adapter that adds a selection mode, drag reordering and optional listeners. Switching
 * selection mode on or off sets every item's active state, and switching it off reports the
 * current items to the ItemsListener. onItemMove reorders the item list by adjacent swaps for
 * MoveSwipeCallback, and compareItems sorts items by their position in the latest URI list.
 * Touches made in selection mode are forwarded to the TouchListener.
 */
package com.daldalix.ui.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.support.MoveSwipeCallback;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.Observable;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import androidx.core.view.MotionEventCompat;

public abstract class SelectableListViewModel<S extends BaseScreen, B extends ViewDataBinding, VM extends ItemViewModel<I, S>, I extends BaseClient> extends UriListViewModel<S, B, VM, I> implements MoveSwipeCallback.OnItemMoveListener {

    public interface ItemsListener<S extends BaseScreen, VM extends BaseViewModel<S>> {

        void onItemsChanged(List<VM> items);

    }

    public interface UriRemovedListener {

        void onUriRemoved(URI uri);

    }

    private boolean selectable = false;

    private UriRemovedListener uriListener;

    private ItemsListener itemsListener;

    private TouchListener<S, B, VM> touchListener;

    protected boolean onUriRemoved(URI uri) {
        if (uriListener == null) {
            return false;
        }
        // Returns true only when a listener received the URI, which tells the caller whether the
        // removal was handled.
        uriListener.onUriRemoved(uri);
        return true;
    }

    @Override
    public boolean onItemMove(int i, int j) {
        final List<VM> items = this.getItems();
        // For example, moving from 1 to 3 swaps positions 1 and 2, then 2 and 3, so the item ends
        // at 3 and the two items after it shift up by one; a move to a lower index walks downward
        // the same way.
        if (i < j) {
            for (int k = i; k < j; k++) {
                Collections.swap(items, k, k + 1);
            }
        } else {
            for (int k = i; k > j; k--) {
                Collections.swap(items, k, k - 1);
            }
        }

        // The adapter is told about a single move, and the method returns true in every case.
        this.notifyItemMoved(i, j);
        return true;
    }

    @Override
    protected int compareItems(VM oldItem, VM newItem) {
        // Orders items by the index of their URI in the latest list. With URIs [a, b, c], an item
        // for c (index 2) against one for b (index 1) gives 1, so c sorts after b; a URI missing
        // from the list has index -1 and sorts first.
        return getUris().indexOf(oldItem.getUri()) - getUris().indexOf(newItem.getUri());

    }

    public SelectableListViewModel(int itemResId, S screen, Observable<List<URI>> observableData) {
        super(itemResId, screen, observableData);
    }

    /**
     * @return Whether selection mode is active
     */
    public boolean isSelectionMode() {
        return selectable;
    }

    @Deprecated
    public void enableSelectionMode() {
        setSelectionMode(true);
    }

    @Deprecated
    public void disableSelectionMode() {
        setSelectionMode(false);
    }

    public void setSelectionMode(boolean selectable) {
        // Only an actual change touches the items, so repeated calls with the same value do
        // nothing.
        if (this.selectable != selectable) {
            this.selectable = selectable;
            for (final VM item : getItems()) {
                item.setActiveState(selectable);
            }
            // The listener hears only about leaving selection mode and receives the list in its
            // current order, including any moves made in the meantime.
            if (!selectable && itemsListener != null) {
                itemsListener.onItemsChanged(getItems());
            }
        }
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder<S, B, VM> holder, int position) {
        // Positions at or past the current item count are left unbound.
        if (position >= getItems().size()) {
            return;
        }
        //noinspection unchecked
        final VM viewModel = createViewModel(getItems().get(position), position);
        holder.bind(viewModel);
        //noinspection unchecked
        onItemBound(holder, viewModel);
    }

    protected boolean onTouch(BindingViewHolder<S, B, VM> holder, View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN events in selection mode reach the listener, and the method returns
        // false in every case.
        if (selectable && touchListener != null && (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN)) {
            touchListener.onTouch(holder);
        }
        return false;
    }

    public void setUriRemovedListener(UriRemovedListener listener) {
        this.uriListener = listener;
    }

    public void setItemsListener(ItemsListener listener) {
        this.itemsListener = listener;
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public interface TouchListener<S extends BaseScreen, B extends ViewDataBinding, VM extends BaseViewModel<S>> {

        void onTouch(BindingViewHolder<S, B, VM> holder);

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
