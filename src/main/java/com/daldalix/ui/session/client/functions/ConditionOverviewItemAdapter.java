/*
 * Builds the overview list of rules. The base class gets the repository's stream of condition
 * collection URIs and calls resolveItem and createItem to make a ConditionItemViewModel2 for each
 * one. A single property callback is attached to every item, and an iconColor change schedules a
 * list update delayed by 500 ms. Each bound row also gets a touch listener on its handle view,
 * which forwards to onTouch.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import androidx.databinding.Observable;

import bsc.api.modules.connections.model.condition.ConditionCollection;

import com.daldalix.core.databinding.ItemFunctionOverviewBinding;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.ui.base.BindingViewHolder;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;

public class ConditionOverviewItemAdapter extends SelectableListViewModel<
        SessionView, ItemFunctionOverviewBinding, ConditionItemViewModel2, ConnectionEntry<ConditionCollection>>
{
    /**
     * Only iconColor is watched. ConditionItemViewModel2.refreshState always notifies the label
     * together with iconColor, so this one id covers both changes.
     */
    private class OverviewPropertyCallback extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId)
        {
            if (propertyId == BR.iconColor)
            {
                scheduleUpdateDelayed(500L);
            }
        }
    }

    /**
     * One instance is shared by all item models.
     */
    private final Observable.OnPropertyChangedCallback callback = new OverviewPropertyCallback();

    ConditionOverviewItemAdapter(SessionView session)
    {
        super(R.layout.item_function_overview, session,
              session.getClient().getConnectionRepository().getConditionCollectionUris());
    }

    @Override
    protected void bindItem(ItemFunctionOverviewBinding binding, ConditionItemViewModel2 model)
    {
        binding.setModel(model);
    }

    @Override
    protected ConditionItemViewModel2 createItem(ConnectionEntry<ConditionCollection> entry)
    {
        // The session is set before the entry, because the item's entry handling subscribes
        // through getSession().
        final ConditionItemViewModel2 model = ContextBoundSensorConditionViewModel.create(getContext());
        model.setSession(getScreen());
        model.setEntry(entry);

        model.addOnPropertyChangedCallback(callback);

        return model;
    }

    @Override
    protected ConnectionEntry<ConditionCollection> resolveItem(URI uri)
    {
        return getScreen().getClient().getConnectionRepository().getConnectionConditions(uri);
    }

    @Override
    protected void onItemBound(BindingViewHolder<SessionView, ItemFunctionOverviewBinding, ConditionItemViewModel2> holder, ConditionItemViewModel2 model)
    {
        // The handle view is looked up once and cached on the holder. The touch listener is set
        // again on every bind so that it refers to the holder being bound.
        if (holder.imageView == null)
            holder.imageView = holder.itemView.findViewById(R.id.iv_handle);
        holder.imageView.setOnTouchListener((view, event) -> onTouch(holder, view, event));

        holder.flushBindings();
    }
}
