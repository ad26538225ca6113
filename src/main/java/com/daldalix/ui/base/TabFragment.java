/*
 * Base class for tabs hosted in a ViewPagerFragment. The pager injects itself through
 * setViewPagerFragment, which gives the tab access to the parent view model. The tab also tracks
 * search flags, an item URI and an optional content-edited listener. Edit mode, editability, back
 * handling and floating-button handling default to no-ops for subclasses to override. loadData
 * ties a ToggleLabel, driven by a loading Observable, to a ResourceViewModel, and
 * hasFinishedLoadingData reports whether loading is done.
 */
package com.daldalix.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.daldalix.support.ToggleLabel;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.Observable;

import org.androidannotations.annotations.EFragment;

import java.net.URI;

import timber.log.Timber;

@EFragment
public abstract class TabFragment<VM extends BaseViewModel<S> & FloatingMenuHost, S extends BaseScreen>
                extends BaseFragment<S> {

    private ViewPagerFragment<VM , ? extends TabFragment, S> viewPagerFragment;
    /**
     * Set by the owner; toggleSearchMode flips the separate searching flag without checking this
     * one.
     */
    private boolean searchable = false;
    private boolean searching = false;
    protected URI itemUri;
    private ToggleLabel dataLoader;
    /**
     * Only one listener is kept; each call to setOnFragmentContentEditedListener replaces the
     * previous one, and null disables notification.
     */
    private Runnable contentEditedListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared on every creation, so a tab that has not called loadData counts as finished
        // loading.
        dataLoader = null;
    }

    public final boolean isSearchable() {
        return searchable;
    }

    public final void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }

    public boolean isSearching() {
        return searching;
    }

    public void toggleSearchMode() {
        searching = !searching;
    }

    /**
     * With setInEditMode also a no-op, a tab that does not override these ignores edit-mode
     * requests, such as the one from SortableFullScreenViewPagerFragment, and reports false.
     */
    public boolean isInEditMode() {
        return false;
    }

    public void setInEditMode(boolean editMode) {}

    public String getEditModeActionBarTitle() {
        return "";
    }

    public abstract int getTabTitle();

    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public boolean canNavigateTopLevel() {
        return true;
    }

    public void onFloatingActionButtonClicked() {}

    public void onFloatingActionMenuClicked(int itemId) {}

    public void setItemUri(URI itemUri) {
        this.itemUri = itemUri;
    }

    public void setOnFragmentContentEditedListener(Runnable listener) {
        contentEditedListener = listener;
    }

    protected void notifyContentEdited() {

        // A listener exception is logged and swallowed, so the editing subclass continues
        // normally.
        if(contentEditedListener != null) try {
            contentEditedListener.run();
        } catch (Exception e) {
            Timber.e(e,"Exception in listener");
        }

    }

    public void onVisibilityChanged(boolean visible) {}

    protected ViewPagerFragment<VM , ? extends TabFragment, S> getViewPagerFragment() {
        return viewPagerFragment;
    }

    protected VM getParentViewModel() {
        // Throws NullPointerException if called before setViewPagerFragment has supplied the
        // parent.
        return viewPagerFragment.getViewModel();
    }

    public void setViewPagerFragment(ViewPagerFragment viewPagerFragment) {
        this.viewPagerFragment = viewPagerFragment;
    }

    /**
     * Steps in order: the label becomes the view model's resource provider, each state change
     * triggers viewModel.onRefresh, and onDisposeCascade ties its disposal to this fragment. Each
     * call replaces dataLoader, so only the latest loader decides hasFinishedLoadingData.
     */
    protected void loadData(Observable<Boolean> loadingObserver, ResourceViewModel<S> viewModel, int onLabelResource, int offLabelResource) {
        dataLoader = new ToggleLabel(loadingObserver, onLabelResource, offLabelResource, getContext());
        viewModel.setResourceProvider(dataLoader);
        dataLoader.setOnStateChangeListener(state -> viewModel.onRefresh());
        onDisposeCascade(dataLoader);
    }

    public boolean hasFinishedLoadingData() {
        // True when no loader exists, either after onCreate or when loadData was never called, or
        // when the loader's state is on.
        return dataLoader == null || dataLoader.isOn();
    }
}
