/*
 * Grid tab listing the client's dashboard devices as tiles, with an edit mode for selecting and
 * reordering them. Once views exist, it creates the tile adapter and starts loading from the
 * device manager's loaded stream, sharing loading state with the tab view model. Loaded items are
 * reported to the view model. The floating button opens device picking through that view model,
 * and a reorder writes the order back as pinned uris. On resume it switches to the home screen
 * when the room controller has no profile for this tab's uri.
 */
package com.daldalix.ui.session.client.dashboard;

import com.daldalix.resources.R;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.support.CollectionUtil;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.EditableGridTabFragment;
import com.daldalix.ui.session.client.ProfileTileListAdapter;
import com.daldalix.ui.session.client.ProfileTileViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.List;

@EFragment
public class DashboardTabFragment extends EditableGridTabFragment<DashboardViewPagerViewModel, BaseClient> {

    @Bean
    AppModel appModel;

    @FragmentArg
    URI uri;

    @ViewById(resName = "rv_devices")
    RecyclerView devicesView;

    /**
     * Created in onAfterViews; null before that and whenever that setup returns early for a
     * missing client.
     */
    private volatile ProfileTileListAdapter adapter;

    @Bean
    DashboardTabViewModel tabViewModel;

    @Override
    protected void onItemClicked(URI uri) {
        // Taps open details only outside selection mode; in selection mode this method does
        // nothing.
        if (!adapter.isSelectionMode()) {
            getSession().showDetails(uri, false);
        }
    }

    @Nullable
    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        // Pairs the tab layout with tabViewModel in the base class's view delegate.
        return new ViewDelegate(R.layout.fragment_dashboard_tab, tabViewModel);
    }

    @Override
    public String getEditModeActionBarTitle() {
        return getString(R.string.sort_dashboard);
    }

    @Override
    public int getTabTitle() {
        return R.string.dashboard_overview_tab_title;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return devicesView;
    }

    @AfterViews
    void onAfterViews() {
        // Without a client there is nothing to show, so the session shows Functions and no adapter is
        // made; adapter stays null.
        if (getDataSource() == null) {
            getSession().showFunctions();
            return;
        }
        adapter = new ProfileTileListAdapter(getSession());
        configureGrid(adapter);
        // The loaded stream drives the loading state; the two ids give the progress and empty
        // texts.
        loadData(getDataSource().getDeviceManager().observeLoaded(), tabViewModel, R.string.dashboard_progress_loading_dashboard, R.string.dashboard_empty_message);
    }

    @Override
    public void onFloatingActionButtonClicked() {
        // adapter is null if setup bailed out, and picking is blocked while in edit mode.
        if ((adapter != null) && !adapter.isSelectionMode()) {
            tabViewModel.pickDevices(adapter.collectUris());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // uri comes from the fragment argument; if the room controller has no profile for it, the
        // session switches to the home screen on every resume.
        if (!appModel.getRoomController().hasProfile(uri)) {
            getSession().showMyHome();
        }
    }

    @Override
    protected void onItemsLoaded(List<URI> items) {
        super.onItemsLoaded(items);
        // A non-empty list sets hasSelection in the view model, which hides the editable views;
        // null or empty shows them.
        tabViewModel.setSelectedDevices(items);
    }

    @Override
    public void setInEditMode(boolean editMode) {
        super.setInEditMode(editMode);
        // Keeps the adapter's selection mode in step with edit mode, which item clicks and the
        // floating button both check.
        adapter.setSelectionMode(editMode);
    }

    @Override
    protected void onItemsReordered(List<ProfileTileViewModel<BaseClient>> items) {
        // After reordering, the devices at the reordered uris are passed to setPinnedUris.
        getDataSource().getDeviceManager().setPinnedUris(CollectionUtil.map(items, ItemViewModel::getUri));
    }

}
