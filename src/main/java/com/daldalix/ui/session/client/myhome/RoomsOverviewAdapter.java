/*
 * Rooms list model whose rows use the item_rooms_overview layout and are bound to RoomItemView
 * models. onItemBound wires each row's long press to remove the room's URI, and each row's handle
 * image to the base class's touch handling.
 */
package com.daldalix.ui.session.client.myhome;

import android.annotation.SuppressLint;

import com.daldalix.core.databinding.RoomsOverviewItemBinding;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.resources.R;
import com.daldalix.ui.base.BindingViewHolder;
import com.daldalix.ui.base.RoomDevicesBase;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;

/**
 * Adapter over the rooms' URIs in the order that the rooms tab stores (setGroupOrder); each key is
 * resolved to a GroupDevice and wrapped in a RoomItemView.
 */
class RoomsOverviewAdapter extends SelectableListViewModel<SessionView, RoomsOverviewItemBinding, RoomDevicesBase<SessionView>, GroupDevice>
{
    RoomsOverviewAdapter(SessionView session)
    {
        super(R.layout.item_rooms_overview, session, session.getSessionClient().getDeviceManager().observeGroupOrder());
    }

    @Override
    protected RoomDevicesBase<SessionView> createItem(GroupDevice item)
    {
        // Unlike device rows, room rows get no listener, so no re-sort is started from an item.
        RoomItemView view = RoomItemView.create(getContext());
        view.setSession(getScreen());
        view.setTarget(item);
        return view;
    }

    @Override
    protected GroupDevice resolveItem(URI key)
    {
        return getScreen().getSessionClient().getDeviceManager().getGroup(key);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onItemBound(BindingViewHolder<SessionView, RoomsOverviewItemBinding, RoomDevicesBase<SessionView>> holder, RoomDevicesBase<SessionView> item)
    {
        // A long press removes the room's URI through onUriRemoved, whose result is returned as
        // the listener's consumed flag.
        holder.getBinding().getRoot().setOnLongClickListener(b -> onUriRemoved(item.getTarget().getUri()));

        // The handle view is looked up once and cached on the holder, so a recycled holder skips
        // findViewById.
        if(holder.imageView == null)
        {
            holder.imageView = holder.itemView.findViewById(R.id.iv_handle);
        }

        // The touch listener is set again on every bind and passes the holder to onTouch.
        holder.imageView.setOnTouchListener((v, ev) -> onTouch(holder, v, ev));
    }

    @Override
    protected void bindItem(RoomsOverviewItemBinding binding, RoomDevicesBase item)
    {
        binding.setModel(item);
    }
}
