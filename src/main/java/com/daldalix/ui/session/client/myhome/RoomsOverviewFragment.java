/*
 * Shows all rooms as a tab, with an empty-state presenter that watches whether any rooms exist.
 * onAfterViews creates the adapter once, hands it to the base tab's setupList, and starts loading
 * from the device manager's loaded signal with a loading message and an empty message. Edit mode
 * switches the adapter into selection mode, and a reorder is sent to the device manager as the new
 * room order. The floating action button starts room creation.
 */
package com.daldalix.ui.session.client.myhome;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.base.RoomDevicesBase;
import com.daldalix.ui.session.client.AdapterTabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@EFragment
public class RoomsOverviewFragment extends AdapterTabFragment<RoomDevicesBase<SessionView>, DeviceStatusModel, GroupDevice> {

    @Bean
    RoomListEmptyState presenter;
    @ViewById(resName = "rv_items")
    RecyclerView itemsRecyclerView;

    @Nullable
    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_tab_overview, presenter);
    }

    /**
     * Created once in onAfterViews and reused when the view is recreated.
     */
    private volatile RoomsOverviewAdapter roomsAdapter;

    @AfterViews
    void onAfterViews() {
        if (roomsAdapter == null) {
            roomsAdapter = new RoomsOverviewAdapter(getSession());
        }

        setupList(roomsAdapter, new NpaLinearLayoutManager(getContext()));
        loadData(getDataSource().getDeviceManager().observeLoaded(),
                presenter,
                R.string.myhome_rooms_progress_loading_rooms,
                R.string.myhome_rooms_empty_message
        );
    }

    protected void onItemClicked(URI uri) {
    }


    /**
     * Takes each row's room URI in the new order, e.g. rows Kitchen, Bath give [uriKitchen,
     * uriBath], and sets that list as the group order.
     */
    @Override
    protected void onItemsReordered(List<RoomDevicesBase<SessionView>> updatedItemOrder) {
        List<URI> uriList = new ArrayList<>(updatedItemOrder.size());
        for (RoomDevicesBase a : updatedItemOrder) {
            uriList.add(a.getTarget().getUri());
        }
        getSession().getSessionClient().getDeviceManager().setGroupOrder(uriList);
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public String getEditModeActionBarTitle() {
        return getString(R.string.sort_rooms);
    }

    @Override
    protected void onBeforeInflate() {
        presenter.observeRoomsEmpty(getDataSource());
    }

    @Override
    public int getTabTitle() {
        return R.string.myhome_rooms_tab_header;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return itemsRecyclerView;
    }

    @Override
    public void onFloatingActionButtonClicked() {
        getSession().startRoomCreation();
    }

    /**
     * The base class records edit mode first, then the adapter mirrors it; roomsAdapter is only
     * set once onAfterViews has run.
     */
    @Override
    public void setInEditMode(boolean value) {
        super.setInEditMode(value);
        roomsAdapter.setSelectionMode(value);
    }
}
