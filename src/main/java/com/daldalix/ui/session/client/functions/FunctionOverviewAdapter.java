package com.daldalix.ui.session.client.functions;

import com.daldalix.core.databinding.ItemFunctionOverviewBinding;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.resources.R;
import com.daldalix.ui.base.BindingViewHolder;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;

/**
 * The timers of the session in their saved order (item_function_overview rows); in edit mode they
 * are sorted by dragging the handle.
 */
public class FunctionOverviewAdapter extends SelectableListViewModel<SessionView, ItemFunctionOverviewBinding, TimerFunction, ReactiveTimer> {

    FunctionOverviewAdapter(SessionView session) {
        super(R.layout.item_function_overview, session, session.getClient().getDeviceManager().getUris());
    }

    void setEditMode(boolean editMode) {
        setSelectionMode(editMode);
    }

    @Override
    protected TimerFunction createItem(ReactiveTimer timer) {
        TimerFunction item = new TimerFunction(getContext());
        item.setSession(getScreen());
        item.setEntry(timer);
        return item;
    }

    /** The rows follow the order that the device repository keeps, the order saved by sorting. */
    @Override
    protected int compareItems(TimerFunction first, TimerFunction second) {
        return Integer.compare(getUris().indexOf(first.getUri()), getUris().indexOf(second.getUri()));
    }

    @Override
    protected ReactiveTimer resolveItem(URI uri) {
        return getScreen().getClient().getDeviceManager().getTimer(uri);
    }

    @Override
    protected void bindItem(ItemFunctionOverviewBinding binding, TimerFunction item) {
        binding.setModel(item);
    }

    @Override
    protected void onItemBound(BindingViewHolder<SessionView, ItemFunctionOverviewBinding, TimerFunction> holder, TimerFunction item) {
        if (holder.imageView == null) {
            holder.imageView = holder.itemView.findViewById(R.id.iv_handle);
        }
        holder.imageView.setOnTouchListener((view, event) -> onTouch(holder, view, event));
    }
}
