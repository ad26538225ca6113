/*
 * Tab fragment that shows a scene's function list in a RecyclerView and lets the user reorder it
 * by dragging. The adapter comes from the functions view model of the parent view model.
 * setupDeviceList binds it, moves a data observer onto it, attaches an ItemTouchHelper and hooks
 * the selection and stop listeners. It runs once views exist and again whenever the view model's
 * adapter property changes. The sort menu item toggles edit state in the view model, and each
 * change of the editing property refreshes the action bar title and the sort item. An
 * UnsavedChangesGuard decides whether back or top-level navigation may leave.
 */
package com.daldalix.ui.session.client.functions;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.MoveSwipeCallback;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.base.UnsavedChangesGuard;
import com.daldalix.ui.session.client.SessionView;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.net.URI;

/**
 * The scene details tab to configure the function list of this scene.
 */
@EFragment
public class SceneSettingsTabFragment extends TabFragment<SceneFunction, SessionView> {
    @ViewById(resName = "fam_add_item")
    FloatingActionsMenu addItemMenu;
    @ViewById(resName = "rv_devices")
    RecyclerView deviceList;

    @FragmentArg
    URI sceneUri;
    /**
     * Passed to UnsavedChangesGuard, together with the two scene title strings, to tell a new
     * scene from an existing one.
     */
    @FragmentArg
    boolean isNew;

    private UnsavedChangesGuard navigationHelper;
    /**
     * Replaced on each setupDeviceList call, so onSortChanged always drags through the helper
     * attached most recently.
     */
    private volatile ItemTouchHelper touchHelper;
    /**
     * A single observer instance; setupDeviceList unregisters it before registering it again, so
     * it sits on at most one adapter at a time.
     */
    private final RecyclerView.AdapterDataObserver observer = new AdapterObserver();
    private MenuItem sortMenuItem;
    /**
     * Compared by identity with the view model's current adapter to tell whether the observer has
     * to move.
     */
    private RecyclerView.Adapter<?> observedAdapter;

    /**
     * Any change notification rebuilds the options menu, so onPrepareOptionsMenu checks the item
     * count again; when the fragment is detached there is no activity and nothing happens.
     */
    private class AdapterObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }
    }

    /**
     * Selection listener of the adapter: selecting an item starts a drag through the touch helper
     * set up in setupDeviceList.
     */
    private void onSortChanged(FunctionListAdapter.ItemHolder selected) {
        touchHelper.startDrag(selected);
    }

    /**
     * Stop listener of the view model: it leaves selection mode on the adapter and then updates
     * the bar.
     */
    private void exitEditMode() {
        setInEditMode(false);
        refreshActionBar();
    }

    /**
     * The sort item is only ever switched on here, when the parent is enabled and there are at
     * least two items. For example, with one item its state is left as it was. It uses the item
     * stored by onPrepareOptionsMenu.
     */
    private void refreshActionBar() {
        if (getParentViewModel().isEnabled() && getViewModel().getState().getItemCount() > 1) {
            sortMenuItem.setEnabled(true);
            sortMenuItem.setVisible(true);
        }

        getParentViewModel().updateSwipeable();
        if (getViewModel().isEditing()) {
            // While editing, the title switches to the sort title; otherwise it shows the scene
            // details title.
            getViewPagerFragment().setActionBarTitle(getString(R.string.scene_title_sort_scene_elements));
        } else {
            getViewPagerFragment().setActionBarTitle(getString(R.string.scene_details_title));
        }
    }

    private void setupDeviceList() {
        final FunctionSettingsViewModel state = getViewModel();
        // If the list view is already gone, the screen is left through onNavigationFailed instead
        // of binding an adapter.
        if (deviceList == null) {
            onNavigationFailed();
            return;
        }

        deviceList.setAdapter(state.getState());
        // The observer is moved to the current adapter whenever the adapter property changes.
        if (observedAdapter != state.getState()) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(observer);
            }
            state.getState().registerAdapterDataObserver(observer);
            observedAdapter = state.getState();
        }

        // setup swipe helper
        MoveSwipeCallback swipeCallback = new MoveSwipeCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, state.getState());

        // A new helper is created on each call, and the UP|DOWN flags allow vertical moves only.
        this.touchHelper = new ItemTouchHelper(swipeCallback);
        touchHelper.attachToRecyclerView(deviceList);

        // Selecting an item starts a drag; stopping from the view model ends edit mode.
        state.getState().setSelectionListener(this::onSortChanged);
        state.setStopListener(this::exitEditMode);
    }

    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_scene_details_settings_tab,
                getViewModel());
    }

    @Override
    protected void onBeforeInflate() {
        // Collapses the add menu whenever the view model reports an id.
        getViewModel().setListener(id -> addItemMenu.collapse());

        // Each change of the editing property refreshes the title and the sort item.
        getViewModel().createAction(BR.editing, this::refreshActionBar);

        navigationHelper = new UnsavedChangesGuard(getSession(),
                R.string.scenes_this_scene, R.string.scenes_this_new_scene, isNew,
                getViewModel(), this::onNavigationFailed);
        // The guard is disposed together with this fragment.
        onDisposeCascade(navigationHelper);
    }

    /**
     * The subclass routes this call to the UI thread.
     */
    @SuppressWarnings("unused")
    @UiThread
    void onNavigationFailed() {
        getSession().forceOnBackPressed();
    }

    @Override
    public boolean canNavigateTopLevel() {
        return navigationHelper.canLeave();
    }

    @Override
    public int getTabTitle() {
        return R.string.scene_details_settings_title;
    }

    public FunctionSettingsViewModel getViewModel() {
        return getParentViewModel().getFunctionsViewModel();
    }

    @SuppressWarnings("unused")
    @AfterViews
    void onAfterViews() {
        deviceList.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        deviceList.setHasFixedSize(true);

        // The adapter may not exist yet; in that case the action registered below runs
        // setupDeviceList once it appears.
        if (getViewModel().getState() != null) {
            setupDeviceList();
        }

        getViewModel().createAction(BR.adapter, this::setupDeviceList);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true, which consumes the back press, when the guard says the screen cannot be
        // left yet.
        final boolean canLeave = navigationHelper.canLeave();
        return !canLeave;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, neither onPrepareOptionsMenu nor onOptionsItemSelected is called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            // Only toggles the state; the BR.editing action then refreshes the bar.
            getViewModel().updateEditState();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Stored for later use by refreshActionBar.
        sortMenuItem = menu.findItem(R.id.action_sort);

        if (getParentViewModel().isEnabled() && getViewModel().getState().getItemCount() > 1) {
            sortMenuItem.setEnabled(true);
            sortMenuItem.setVisible(true);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void setInEditMode(final boolean inEditMode) {
        // Edit mode is the adapter's selection mode.
        getViewModel().getState().setSelectionMode(inEditMode);
    }

    @Override
    public boolean isEditable() {
        return true;
    }
}
