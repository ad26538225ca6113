/*
 * A dashboard tab that lists alarms in an editable grid and hosts a camera player next to it. Once
 * the views exist, the camera container and data source go to an AlarmCameraFragment bean. The
 * grid is then configured from that bean's stream session, alarms load once the alarm connection
 * is ready, and the cameras are refreshed. The player is initialised on start, its camera is
 * released on stop and the player is stopped when the view is destroyed. Tapping an alarm uses the
 * base behaviour for admins and opens the details screen for others.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtil;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.EditableGridTabFragment;
import com.daldalix.ui.session.client.ProfileTileViewModel;
import com.daldalix.ui.session.client.SessionView;
import com.daldalix.ui.session.client.dashboard.DashboardViewPagerViewModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.List;

@EFragment
public class AlarmsTabFragment extends EditableGridTabFragment<DashboardViewPagerViewModel, BaseClient>
{
    @Bean
    AppModel presenter;

    /**
     * Drives the camera player, receives the loaded alarm URIs and is handed to the view delegate.
     */
    @Bean
    AlarmCameraFragment viewModel;

    @ViewById(resName = "playerView")
    SurfaceView playerSurface;

    @ViewById(resName = "fl_player_container")
    FrameLayout playerContainer;

    @Nullable
    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate()
    {
        // The tab is inflated from fragment_alarms_tab, with the camera bean as the delegate's
        // model.
        return new ViewDelegate(R.layout.fragment_alarms_tab, viewModel);
    }

    @Override
    public String getEditModeActionBarTitle()
    {
        return getString(R.string.sort_alarms);
    }

    /**
     * The alarm grid of fragment_alarms_tab.
     */
    @Override
    protected RecyclerView getRecyclerView()
    {
        // Resolved from the current view on every call instead of being cached.
        return getView().findViewById(R.id.rv_items);
    }

    @Override
    public int getTabTitle()
    {
        return R.string.alarms_security_tab_title;
    }

    @AfterViews
    void onAfterViews()
    {
        // The container and the data source are handed over first, and only then is the grid
        // configured from the view model's stream session.
        viewModel.setCameraContainer(playerContainer);
        viewModel.setSession(getDataSource());

        configureGrid(viewModel.getStreamSession());

        // Loading waits on the alarm connection's ready signal. The two string ids are the
        // progress message and the empty-list message.
        loadData(getDataSource().getAlarmConnection().getReady(), viewModel, R.string.dashboard_progress_loading_dashboard, R.string.alarms_empty_message);

        viewModel.refreshCameras();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The overriding subclass calls this method before it clears playerSurface, so the check
        // still sees the surface bound to the current view.
        if (playerSurface != null)
        {
            viewModel.stopPlayer();
        }
    }

    @Override
    public void onFloatingActionMenuClicked(int type)
    {
        // Only menu types 1 and 2 are handled. Any other type is ignored.
        switch (type)
        {
            case 1:
                viewModel.promptCameraUrl();
                break;
            case 2:
                viewModel.showUrlPrompt();
                break;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Called on every start, even when the surface is null. onStop releases the camera only
        // when a surface is bound.
        viewModel.initPlayer(playerSurface);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (playerSurface != null)
        {
            viewModel.releaseCamera();
        }
    }

    @Override
    protected void onItemClicked(URI uri)
    {
        // Items are opened for editing only when the alarm module allows editing; otherwise the
        // session's showAlarmDetails opens the alarm's read-only overview.
        if (getDataSource().isAdmin())
        {
            // Admins get the base class click behaviour.
            super.onItemClicked(uri);
        }
        else
        {
            getSession().showAlarmDetails(uri);
        }
    }

    @Override
    protected void onItemsLoaded(List<URI> alarmUris)
    {
        super.onItemsLoaded(alarmUris);

        // The view model receives the same URI list after the base class has processed it.
        viewModel.setUris(alarmUris);
    }

    @Override
    public void setInEditMode(boolean enable)
    {
        super.setInEditMode(enable);

        // Entering edit mode calls the view model's onStart, and leaving edit mode calls its
        // onStop.
        if (enable)
        {
            viewModel.onStart();
        }
        else
        {
            viewModel.onStop();
        }
    }

    @Override
    protected void onItemsReordered(List<ProfileTileViewModel<BaseClient>> items)
    {
        // The new order is each tile's URI in display order, sent to the alarm connection.
        getDataSource().getAlarmConnection().updateDeviceUris(CollectionUtil.map(items, ItemViewModel::getUri));
    }
}
