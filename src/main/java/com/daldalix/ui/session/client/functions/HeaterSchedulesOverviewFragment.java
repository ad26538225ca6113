/*
 * Shows the heater schedules of the current session in a recycler list and passes user actions on
 * to the session. Before inflation it binds the session's data source to the injected adapter
 * bean. After views are injected, onAfterViews builds the list adapter once, sets up the list and
 * starts loading with progress and empty-state texts. Creating a schedule goes through the
 * session's entity creator, whose callback opens the new schedule's details on the UI thread.
 * Tapping an item opens an existing schedule instead.
 */
package com.daldalix.ui.session.client.functions;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.schedule.ScheduleGroup;
import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.session.client.AdapterTabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that shows the list of heater schedules.
 */
@EFragment
public class HeaterSchedulesOverviewFragment extends AdapterTabFragment<HeaterScheduleItemViewModel, StatusFunction, ScheduleGroup> {

  /**
   * Injected by resource name after the view is created and read by the base class through
   * getRecyclerView.
   */
  @ViewById(resName = "rv_schedules")
  RecyclerView recyclerView;

  /**
   * {@inheritDoc}
   */
  @Override
  protected RecyclerView getRecyclerView() {
    return recyclerView;
  }

  /**
   * Data source backing up this fragment.
   */
  @Bean
  ToggleItemViewModel adapter;

  /**
   * Adapter for recycler view.
   */
  private volatile HeaterScheduleAdapter listAdapter;

  /**
   * {@inheritDoc}
   */
  @Override
  protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
    return new ViewDelegate(R.layout.fragment_heater_schedules_overview, adapter);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getTabTitle() {
    return R.string.myhome_heating_tab_header;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onBeforeInflate() {

    // Bind model to adapter.
    adapter.bind(getDataSource());
  }

  @AfterViews
  void onAfterViews() {

    // The list adapter is kept across view recreation; only the first onAfterViews creates it, and
    // later calls reuse it with a fresh layout manager.
    if (listAdapter == null) {
      listAdapter = new HeaterScheduleAdapter(getSession());
    }
    setupList(listAdapter, new NpaLinearLayoutManager(getContext()));

    // Passes the session's current loading flag along with the texts for the progress and the
    // empty list.
    loadData(getSession().isLoading(), adapter, R.string.heating_schedule_progress_loading_schedules, R.string.no_schedules);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onFloatingActionButtonClicked() {
    // The creator calls openSchedule back with the URI of the new schedule.
    getSession().getEntityCreator().createHeaterSchedule(this::openSchedule);
  }

  @UiThread
  void openSchedule(URI uri) {
    // A URI whose text is "failed" opens nothing; any other URI opens details with the flag true,
    // unlike the false used for existing items in onItemClicked.
    if (!uri.toString().equals("failed")) {
      getSession().showDetails(uri, true);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onItemClicked(URI uri) {
    getSession().showDetails(uri, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setInEditMode(boolean editMode) {
    // Relies on listAdapter having been created by onAfterViews; it is still null before the first
    // view is built.
    listAdapter.setSelectionMode(editMode);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onItemsReordered(List<HeaterScheduleItemViewModel> items) {

    // Build list of URIs from view models.
    List<URI> uris = new ArrayList<>(items.size());
    // URIs are collected in the new order of the items.
    for (HeaterScheduleItemViewModel itemViewModel : items) {
      uris.add(itemViewModel.getTarget().getUri());
    }

    // Organize hierarchy.
    getSession().getModel().getConnectionRepository().removeConnections(uris);
  }
}
