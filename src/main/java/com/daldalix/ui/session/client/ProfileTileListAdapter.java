package com.daldalix.ui.session.client;

import android.annotation.SuppressLint;

import com.daldalix.core.databinding.TileItemBinding;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.device2.DeviceActions;
import com.daldalix.resources.R;
import com.daldalix.support.MoveSwipeCallback;
import com.daldalix.ui.base.BindingViewHolder;
import com.daldalix.ui.base.SelectableListViewModel;

import io.reactivex.Observable;

import java.net.URI;
import java.util.List;

/**
 * Adapter that displays the tiles of the session's items.
 */
public class ProfileTileListAdapter extends SelectableListViewModel<SessionView, TileItemBinding, ProfileTileViewModel<BaseClient>, BaseClient> implements MoveSwipeCallback.OnItemMoveListener {
    /**
     * Lists the pinned URIs of the session's device manager (the dashboard's picks), so the session state
     * must already exist when this is built.
     */
    public ProfileTileListAdapter(SessionView session) {
        super(R.layout.item_tile, session, session.getSessionClient().getDeviceManager().observePinnedUris());
    }

    /**
     * Lists the given stream of client URIs instead of the device manager's devices.
     */
    public ProfileTileListAdapter(SessionView session, Observable<List<URI>> clients) {
        super(R.layout.item_tile, session, clients);
    }

    @Override
    protected ProfileTileViewModel createItem(BaseClient type) {
        ProfileTileViewModel viewModel = ProfileTileContextViewModel.create(getContext());
        viewModel.setSession(getScreen());
        viewModel.setTarget(type);

        return viewModel;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onItemBound(BindingViewHolder<SessionView, TileItemBinding, ProfileTileViewModel<BaseClient>> holder, ProfileTileViewModel<BaseClient> model) {
        // A long press opens the item by its URI. The return value of onUriRemoved tells the
        // view whether the press was consumed.
        holder.getBinding().getRoot().setOnLongClickListener(view -> onUriRemoved(model.getUri()));
        // Touches are forwarded to the adapter so it can start drag-to-move.
        holder.getBinding().getRoot().setOnTouchListener((view, motionEvent) -> onTouch(holder, view, motionEvent));
    }

    @Override
    protected BaseClient resolveItem(URI uri) {
        // A device already known to the device manager is reused. Otherwise a new device is created
        // from the URI by the connection repository.
        DeviceActions device = getScreen().getSessionClient().getDeviceManager().getDevice(uri);

        if (null != device) {
            return device;
        }

        return getScreen().getSessionClient().getConnectionRepository().getExecutor(uri);
    }

    @Override
    protected void bindItem(TileItemBinding binding, ProfileTileViewModel<BaseClient> model) {
        binding.setModel(model);
    }

}
