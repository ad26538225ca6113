/*
 * Tab that lists the session's scenes in a RecyclerView, with an empty-state view model bound to
 * the data source. Once views exist, loadScenes creates the adapter on first use, sets up the list
 * and loads data from the repository's scenes-loaded stream, with a progress message and an empty
 * message. The floating action button creates a scene and opens it when creation reports its URI.
 * When items are reordered, the new order of scene URIs is sent to the connection repository.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.resources.R;

import androidx.recyclerview.widget.RecyclerView;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.session.client.AdapterTabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists all scenes of the session and allows to open and sort them.
 */
@EFragment
public class ScenesOverviewFragment
		extends AdapterTabFragment<ActorContainerViewModel, StatusFunction, ExecutorCollectionModel> {


	/**
	 * Used as the layout's model and bound to the data source's empty state before inflation.
	 */
	@Bean
	SceneEmptyViewModel viewModel;

	/**
	 * Created once and kept, so a new view reuses the same adapter.
	 */
	private volatile SceneOverviewAdapter adapter;

	@Override
	protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
		return new BaseFragment.ViewDelegate(R.layout.fragment_tab_overview, viewModel);
	}

	private void openScene(final URI uri) {
		// A URI whose text is "failed" is not opened; any other URI opens its details.
		if (!uri.toString().equals("failed")) {
			getSession().showDetails(uri, true);
		}
	}

	@Override
	protected void onBeforeInflate() {
		// bind empty state
		viewModel.bindEmptyState(getDataSource());
	}

	@Override
	public String getEditModeActionBarTitle() {
		return getString(R.string.sort_scene);
	}

	/**
	 * The list of fragment_tab_overview.
	 */
	@Override
	protected RecyclerView getRecyclerView() {
		// Requires the fragment's view to exist, because getView is not checked for null.
		return getView().findViewById(R.id.rv_items);
	}

	@Override
	public int getTabTitle() {
		return R.string.functions_scenes_tab_header;
	}

	@Override
	public void onFloatingActionButtonClicked() {
		getSession().getEntityCreator().createScene(this::openScene);
	}

	@Override
	protected void onItemsReordered(List<ActorContainerViewModel> objIDs) {
		// Keeps list order: the scene at index 0 of objIDs becomes the first URI sent.
		final List<URI> sceneUris = new ArrayList<>(objIDs.size());

		for (final ActorContainerViewModel object : objIDs) {
			sceneUris.add(object.getTarget().getUri());
		}
		getSession().getClient().getConnectionRepository().setSceneOrder(sceneUris);
	}

	@SuppressWarnings("unused")
	@AfterViews
	void loadScenes() {
		if (adapter == null) {
			adapter = new SceneOverviewAdapter(getSession());
		}
		setupList(adapter, new NpaLinearLayoutManager(getContext()));
		loadData(getDataSource().getConnectionRepository().observeScenesLoaded(), viewModel,
				 R.string.functions_scenes_progress_loading_scenes,
				R.string.functions_scenes_empty_message);
	}
}
