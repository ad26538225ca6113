/*
 * Full-screen room picker in the pairing flow. The room URI argument is handed to the address view
 * model before inflation; once views are bound, the keyboard is hidden and the session's rooms are
 * listed. Rooms come from the device repository as an observable list of URIs. The adapter
 * resolves each URI to a group and wraps it in a confirm view model bound to one list row.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.RoomsOverviewItemBinding;
import com.daldalix.model.AppModel;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.support.RxUtils;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.base.UriListViewModel;

import io.reactivex.Observable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.List;

@EFragment
public class AddToRoomFragment extends FullScreenFragment<PairingView> {
    @FragmentArg
    URI roomUri;

    @SystemService
    InputMethodManager inputMethodManager;

    @Bean
    AppModel appModel;

    @Bean
    DeviceAddressViewModel addressViewModel;

    @ViewById(resName = "rv_rooms")
    RecyclerView roomList;

    @Nullable
    @Override
    protected BaseFragment<PairingView>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_add_to_room, addressViewModel);
    }

    @Override
    protected void onBeforeInflate() {
        // Runs before inflation, so the layout binds to a view model that already holds the
        // address.
        addressViewModel.setAddress(roomUri);
    }

    @AfterViews
    void onAfterViews() {
        // Hides the soft keyboard for this fragment's window; flag 0 means no extra hide
        // conditions.
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        // The adapter outlives view recreation: it is built once per fragment instance and
        // reattached to each new RecyclerView, and onDisposeCascade ties its disposal to the
        // fragment.
        if (adapter == null) {
            // Maps each GroupDevice in the repository's room list to its URI, so the adapter keys
            // rows by URI and resolves them again in resolveItem.
            Observable<List<URI>> rooms = RxUtils.mapCollection(getSession().getSessionClient().getDeviceRepository().getRooms(), GroupDevice::getUri);
            adapter = new RoomListAdapter(getSession(), rooms);
            onDisposeCascade(adapter);
        }

        roomList.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        roomList.setAdapter(adapter);
        setActionBarTitle(getString(R.string.rooms_picker_title));
    }

    /**
     * Null until the first onAfterViews; later view creations reuse it.
     */
    private volatile RoomListAdapter adapter;

    private class RoomListAdapter extends UriListViewModel<PairingView, RoomsOverviewItemBinding, PairingConfirmFragment, GroupDevice> {
        public RoomListAdapter(PairingView screen, Observable<List<URI>> rooms) {
            super(R.layout.item_rooms_overview, screen, rooms);
        }


        @Override
        protected void bindItem(RoomsOverviewItemBinding m, PairingConfirmFragment data) {
            m.setModel(data);
        }

        @Override
        protected PairingConfirmFragment createItem(GroupDevice room) {
            // Each row gets its own confirm view model, made with this fragment's context and
            // given the pairing session and the room it stands for.
            ContextConfirmFragment dest = ContextConfirmFragment.create(getContext());
            dest.setSession(AddToRoomFragment.this.getSession());
            dest.setTarget(room);

            return dest;
        }

        @Override
        protected GroupDevice resolveItem(URI uri) {
            // Looks the URI up as a group in the session's device repository.
            return AddToRoomFragment.this.getSession().getSessionClient().getDeviceRepository().getGroup(uri);
        }
    }
}
