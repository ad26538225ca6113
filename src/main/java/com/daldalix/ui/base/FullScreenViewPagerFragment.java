/*
 * Base for pager screens whose tabs share one view model and one floating action menu. After the
 * views are injected, setupViewPager routes the view model's button and menu callbacks to
 * whichever tab is current. The options menu shows sort and search only when the editable and
 * searchable flags allow them. Search is toggled on the current tab, and page swiping is turned
 * off while that tab is searching.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.R;
import android.view.Menu;
import android.view.MenuItem;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;

@EFragment
public abstract class FullScreenViewPagerFragment<VM extends BaseViewModel<S>&FloatingMenuHost, S extends BaseScreen>
        extends ViewPagerFragment<VM, TabFragment<VM, S>, S> {


    /**
     * Bound to the view with resource name fam_add during view injection.
     */
    @ViewById(resName = "fam_add")
    protected FloatingActionsMenu floatingActionsMenu;

    @Override
    protected abstract FragmentBuilder<?, ? extends TabFragment<VM, S>>[]  getTabFragmentBuilders();

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        // Reuses the existing adapter when one is set, creating a new one only the first time.
        return pagerAdapter == null ? new TabPagerAdapter(this) : pagerAdapter;
    }

    @AfterViews
    @Override
    protected void setupViewPager() {
        super.setupViewPager();
        // Both callbacks look up the current page at click time, so they reach the tab that is
        // visible when the user taps.
        getViewModel().setPendingRunnable(this::onFloatingActionButtonClicked);
        getViewModel().setListener(this::onFloatingActionMenuClicked);
        // The menu makes its "+" button itself; a word for it can only be given here.
        floatingActionsMenu.findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button)
                .setContentDescription(getString(R.string.viewpager_btn_add_menu));
    }

    protected void onFloatingActionMenuClicked(int id) {
        // The menu is collapsed before the tab handles the chosen id.
        floatingActionsMenu.collapse();
        getPagerAdapter().getItem(viewPager.getCurrentItem()).onFloatingActionMenuClicked(id);
    }

    protected void onFloatingActionButtonClicked() {
        getPagerAdapter().getItem(viewPager.getCurrentItem()).onFloatingActionButtonClicked();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        TabFragment<VM, S> current = getPagerAdapter().getItem(viewPager.getCurrentItem());

        int id = item.getItemId();
        if (id == R.id.action_search) {
            current.toggleSearchMode();
            // Swiping follows the tab's search state, so pages cannot be changed while a search is
            // open; returning false lets other handlers still see the item.
            setSwipeEnabled(!current.isSearching());
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem sort = menu.findItem(R.id.action_sort);
        if (editable) {
            sort.setEnabled(true);
            sort.setVisible(true);
        }
        else {
            sort.setEnabled(false);
            sort.setVisible(false);
        }

        MenuItem search = menu.findItem(R.id.action_search);
        if (searchable) {
            search.setEnabled(true);
            search.setVisible(true);
        }
        else {
            search.setEnabled(false);
            search.setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }
}
