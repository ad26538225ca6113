package com.daldalix.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import java.util.List;

public abstract class ItemListAdapter<S extends BaseScreen, B extends ViewDataBinding, VM extends BaseViewModel<S>, I>
        extends RecyclerView.Adapter<BindingViewHolder<S, B, VM>> {

    private final int layoutId;
    private final S screen;
    private final List<I> items;
    private final Context context;
    private final LayoutInflater inflater;

    public ItemListAdapter(List<I> items, int itemLayoutId, S screen) {

        context = screen.getScreenContext().getContext();
        inflater = LayoutInflater.from(context);

        this.screen = screen;
        this.layoutId = itemLayoutId;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<S, B, VM> holder, int position) {
        // Positions past the list end are ignored, so a list that shrank before binding does not
        // throw.
        if (position >= this.items.size()) {
            return;
        }

        // A new view model is created on every bind; nothing is cached per position.
        VM vEntity = createViewModel(this.items.get(position), position);

            // create the proper view for the entity and bind it
            holder.bind(vEntity);

            // Runs after the holder has bound and flushed the bindings.
            onItemBound(holder, vEntity);
    }

    protected final List<I> getItems() {
        return items;
    }

    public final S getScreen() {
        return screen;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Creates the proper binding view holder for the adapter.
     * The binding view holder will call the {@link #bindItem(ViewDataBinding, BaseViewModel)} method.
     */
    @Override
    public final BindingViewHolder<S, B, VM> onCreateViewHolder(ViewGroup parent, int viewType) {

        // Not attached to the parent here; the recycler view attaches the item view itself.
        B binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);

        // bindItem is passed as the holder's binder, so subclasses bind through bind() rather than
        // directly.
        return new BindingViewHolder<>(screen, binding, this::bindItem);
    }

    /**
     * Creates the VM to bind to the view.
     */
    protected abstract VM createViewModel(I item, int position);

    /**
     * Called after the view model has been bound to the holder.
     */
    protected void onItemBound(BindingViewHolder<S, B, VM> holder, VM vm) {}

    /**
     * Binds the view model to the binding.
     */
    protected abstract void bindItem(B binding, VM vm);
}
