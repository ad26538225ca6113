/*
 * Adds a sort toggle to a full-screen view pager. The sort action puts the current tab into edit
 * mode, marks the view model busy, disables swiping and shows the tab's edit-mode title. Choosing
 * the action again while busy only clears the busy flag. exitSortMode undoes the tab, swiping and
 * title changes, and it is registered as the view model's pending action once the views are bound.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.R;
import android.view.MenuItem;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment
public abstract class SortableFullScreenViewPagerFragment<VM extends BaseViewModel<S> & FloatingMenuHost & SwitchableScreen, S extends BaseScreen>
        extends FullScreenViewPagerFragment<VM, S> {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.action_sort) {
            SwitchableScreen viewModel = getViewModel();

            // In the busy case only the flag is cleared here; the tab's edit mode, swiping and the
            // title are restored in exitSortMode.
            if(viewModel.isBusy()) {
                viewModel.setBusy(false);
            } else {
                // The tab is found by the pager's current position, and exitSortMode looks it up
                // the same way; disabling swiping keeps that position fixed in between.
                TabFragment<VM , S> tab = getPagerAdapter().getItem(viewPager.getCurrentItem());
                tab.setInEditMode(true);
                setActionBarTitle(tab.getEditModeActionBarTitle());
                getViewModel().setBusy(true);
                setSwipeEnabled(false);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @AfterViews
    protected void registerSortExitCallback() {
        // Registered after the views are bound, because exitSortMode reads viewPager.
        getViewModel().setPendingAction(this::exitSortMode);
    }

    private void exitSortMode() {
        getPagerAdapter().getItem(viewPager.getCurrentItem()).setInEditMode(false);
        getViewModel().setBusy(false);
        setSwipeEnabled(true);
        // Restores the fragment's own title resource in place of the edit-mode title.
        setActionBarTitle(getString(getTitle()));
    }

}
