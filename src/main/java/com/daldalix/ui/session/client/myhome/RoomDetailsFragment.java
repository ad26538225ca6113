/*
 * Shows the devices of one room, identified by roomUri, as a grid of tiles titled with the room's
 * name, and lets the user reorder them. onBeforeInflate points the presenter at the room.
 * onAfterViews builds the tile adapter and an ItemTouchHelper once, then attaches both to each new
 * RecyclerView. The sort menu item toggles selection mode: entering it marks the presenter busy
 * and changes the title, and leaving it marks the presenter idle. The pending action set on the
 * presenter restores the title and ends selection mode, and a reorder is saved back to the room as
 * its new URI list.
 */
package com.daldalix.ui.session.client.myhome;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.AppModel;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.resources.R;
import com.daldalix.support.MoveSwipeCallback;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.base.NpaGridLayoutManager;
import com.daldalix.ui.session.client.AdapterClientSessionFragment;
import com.daldalix.ui.session.client.ProfileTileListAdapter;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.Observable;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@EFragment
public class RoomDetailsFragment extends AdapterClientSessionFragment {

    @Nullable
    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_room_details, presenter);
    }


    /**
     * Identifies the room shown; every lookup of the room, its name and its tiles goes through it.
     */
    @FragmentArg
    volatile URI roomUri;
    @Bean
    RoomDetailModel presenter;
	@Bean
	AppModel model;
	@ViewById(resName = "rv_devices")
	RecyclerView devicesRecyclerView;

	@ViewById(resName = "iv_header")
	ImageView headerImage;

    /**
     * Created once in onAfterViews and kept across view recreation, so its listeners and selection
     * mode survive a new view.
     */
    private volatile ProfileTileListAdapter tileAdapter;

	private Observable<String> roomNameObservable() {
		return getDataSource().getDeviceManager().getGroup(roomUri).observeName();
	}

	/**
	 * Runs after injection, once roomUri has been read, and binds the title to the room's name
	 * stream.
	 */
	@AfterInject
	void loadRoomName() {
		bindTitleSource(roomNameObservable());
	}

    @Override
    protected void onBeforeInflate() {
        presenter.setRoomUri(roomUri);
        presenter.bindRoom(getDataSource());
    }

    /**
     * Converts the reordered tiles to their URIs in the new order, e.g. tiles A, B dragged to B, A
     * give [uriB, uriA], and replaces the room's member list with that list.
     */
    private void saveDeviceOrder(List<ItemViewModel> updatedOrder) {
        List<URI> newUriOrder = new ArrayList<>(updatedOrder.size());
        for (ItemViewModel a : updatedOrder) {
            newUriOrder.add(a.getUri());
        }
        presenter.getRoom().setGroupUris(newUriOrder);
    }

    /**
     * Called with the URI the adapter reports as removed, and opens that URI's details through the
     * session.
     */
    private void openRoom(URI room) {
        getSession().showDetails(room, false);
    }

    /**
     * Only the URI list is used: menu visibility follows whether any tiles remain, and list and
     * items are ignored.
     */
    private void updateAdapterItem(com.daldalix.ui.base.UriListViewModel<?, ?, ?, ?> list, List<?> items, List<URI> uris) {
        updateMenuVisibility(uris);
    }

    // The sort action is offered only while the room holds tiles.
    private void updateMenuVisibility(List<URI> uris) {
        setHasOptionsMenu(!uris.isEmpty());
    }

    @AfterViews
    void onAfterViews() {
		GroupDevice room = getDataSource().getDeviceManager().getGroup(roomUri);
		devicesRecyclerView.setLayoutManager(new NpaGridLayoutManager(
		        getContext(), getSession().getScreenContext().getModel().getUiModule().getColumnCount()));

        // The adapter and touch helper are built only on the first view; later views reuse them,
        // so the listeners are wired once.
        if (tileAdapter == null) {
            tileAdapter = new ProfileTileListAdapter(getSession(), room.getGroupUris());
            tileAdapter.setUriRemovedListener(this::openRoom);
            tileAdapter.setChangeCallback(this::updateAdapterItem);
            tileAdapter.setUriListener(this::updateMenuVisibility);
            tileAdapter.setItemsListener(this::saveDeviceOrder);
            onDisposeCascade(tileAdapter);
			// The pending action ends sort mode: on the UI thread it resets the title to the rooms
			// header and turns selection mode off.
			presenter.setPendingAction(() -> {
				UiThread.run(() -> {
					setActionBarTitle(getString(R.string.myhome_rooms_tab_header));
					tileAdapter.setSelectionMode(false);
				});
			});
            MoveSwipeCallback callback = new MoveSwipeCallback(tileAdapter);

            touchHelper = new ItemTouchHelper(callback);
        }
        devicesRecyclerView.setAdapter(tileAdapter);
		devicesRecyclerView.setHasFixedSize(true);
		// The touch helper is attached to each new RecyclerView, because the old one is dropped in
		// onDestroyView.
		touchHelper.attachToRecyclerView(devicesRecyclerView);
        getSession().getScreenContext().getNavigator().setBackButtonVisible(true);
    }

	/**
	 * Back always returns to the title entry of the session's back stack, and the press is
	 * reported as handled.
	 */
	@Override
	public boolean onBackPressed() {
		getSession().popBackStackToTitle();
		return true;
	}

    /** The room has an options menu while it holds tiles (updateMenuVisibility): its sort item. */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem sort = menu.findItem(R.id.action_sort);
        sort.setEnabled(true);
        sort.setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            // A second press of sort only marks the presenter idle; this method does not turn
            // selection mode off, the pending action does.
            if (tileAdapter.isSelectionMode()) {
                presenter.markIdle();
            } else {
                tileAdapter.setSelectionMode(true);
                presenter.markBusy();
                setActionBarTitle(getString(R.string.sort_room));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the grid from its first tile.
        devicesRecyclerView.scrollToPosition(0);
    }
}
