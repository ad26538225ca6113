/*
 * Base for screens that show tab fragments in a swipeable pager with a tab strip. Once views are
 * bound, setupViewPager creates the adapter, links the tabs, listens for page changes and jumps to
 * the saved tab. Each page change informs the view model's menu, fires visibility callbacks,
 * updates the options-menu flags and saves the index. Back presses and top-level navigation are
 * passed to the tabs.
 */
package com.daldalix.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.daldalix.resources.R;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.EBean;
import org.androidannotations.api.builder.FragmentBuilder;

@EBean
public abstract class ViewPagerFragment<VM extends BaseViewModel<S> & FloatingMenuHost,
        T extends TabFragment<VM, S>, S extends BaseScreen> extends FullScreenFragment<S> {

    /**
     * Stored in a preferences file named after the concrete class, so each subclass remembers its
     * own tab.
     */
    private static final String TAB_INDEX_KEY = "tabIndex";
    @ViewById(resName = "vp_viewPager")
    protected LockableViewPager viewPager;
    @ViewById(resName = "tl_topmenu")
    protected TabLayout tabLayout;
    @ViewById(resName = "fam_add")
    protected FloatingActionsMenu addMenu;
    protected TabPagerAdapter<VM, S, T> pagerAdapter;
    /**
     * Cached flags so the options menu is invalidated only when a value actually changes.
     */
    protected boolean editable = false;
    protected boolean searchable = false;

    protected void setSwipeEnabled(boolean enabled) {
        viewPager.setSwipeable(enabled);
        // The TabLayout's first child is treated as the strip of tab views. Disabling each tab
        // stops switching by tap, while setSwipeable stops switching by swipe.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setEnabled(enabled);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(enabled);
        }
    }

    protected TabPagerAdapter<VM, S, T> getPagerAdapter() {
        return pagerAdapter;
    }

    protected T getCurrentFragment() {
        // Requires setupViewPager to have run, since pagerAdapter is null before that.
        return pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    protected abstract FragmentBuilder<?, ? extends T>[] getTabFragmentBuilders();

    protected abstract TabPagerAdapter createPagerAdapter();

    protected int getInitialTabIndex() {
        return loadSavedTabIndex();
    }

    protected int getLayoutResId() {
        return R.layout.fragment_viewpager;
    }

    protected SharedPreferences getTabPreferences() {
        return getContext().getSharedPreferences(getClass().getCanonicalName(), Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    protected final ViewDelegate createViewDelegate() {
        return new ViewDelegate(getLayoutResId(), getViewModel());
    }

    public abstract VM getViewModel();

    protected LockableViewPager getViewPager() {
        return viewPager;
    }

    protected int loadSavedTabIndex() {
        int index = getTabPreferences().getInt(TAB_INDEX_KEY, 0);
        // A saved index outside the adapter's range falls back to 0. For example, 4 saved while
        // only 3 tabs exist gives 0. The adapter must already be set on the pager.
        if (index >= viewPager.getAdapter().getCount() || index < 0) {
            return 0;
        } else {
            return index;
        }
    }

    @AfterViews
    protected void setupViewPager() {
        // The adapter must be set before getInitialTabIndex, which reads its count.
        pagerAdapter = createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // The last selected tab, used to send the hide callback to it.
            private TabFragment previousFragment;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                ((FloatingMenuHost) getViewModel()).onMenuStateChanged(position);
                TabFragment currentFragment = pagerAdapter.getItem(getViewPager().getCurrentItem());
                // Visibility callbacks fire only when the tab actually changes: hide the old one,
                // then show the new one.
                if (currentFragment != previousFragment) {
                    if (previousFragment != null) {
                        previousFragment.onVisibilityChanged(false);
                    }
                    currentFragment.onVisibilityChanged(true);
                }
                previousFragment = currentFragment;
                // Flags come from the newly selected tab, and any change invalidates the options
                // menu.
                setEditable(currentFragment.isEditable());
                setSearchable(currentFragment.isSearchable());
                // Every selection is saved, so the screen reopens on the last tab.
                saveTabIndex(position);
            }
        });
        getViewPager().setCurrentItem(getInitialTabIndex());
    }

    protected void saveTabIndex(int index) {
        SharedPreferences.Editor preferences = getTabPreferences().edit();
        preferences.putInt(TAB_INDEX_KEY, index);
        // apply() writes the preference asynchronously.
        preferences.apply();
    }

    protected void setSearchable(boolean searchable) {
        // Skips the menu rebuild when the value is unchanged.
        if (this.searchable == searchable) return;
        this.searchable = searchable;
        getActivity().invalidateOptionsMenu();
    }

    protected void setEditable(boolean editable) {
        if (this.editable == editable) return;
        this.editable = editable;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public boolean canNavigateTopLevel() {
        // Top-level navigation is allowed only if the superclass and every tab allow it.
        if (!super.canNavigateTopLevel())
            return false;

        if (pagerAdapter != null) {
            for (T fragment : pagerAdapter.getTabs()) {
                if (!fragment.canNavigateTopLevel())
                    return false;
            }
        }
        return true;
    }

    public int getTitle() {
        return R.string.functions_title;
    }

    @Override
    public boolean isVisible(final BaseViewModel viewModel) {
        ViewDelegate viewDelegate = getViewDelegate();
        // The pager's own presenter counts as visible. Otherwise the current tab decides.
        if (viewDelegate != null && viewDelegate.getPresenter() == viewModel)
            return true;

        BaseFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        return fragment != null && fragment.isVisible(viewModel);
    }

    @Override
    public boolean onBackPressed() {
        if (viewPager != null && pagerAdapter != null) {
            // Tabs are asked in adapter order, not just the current one, and the first tab that
            // consumes the back press stops the loop. Returns false when no tab consumes it or the
            // pager is not set up.
            for (T fragment : pagerAdapter.getTabs()) {
                if (fragment != null) {
                    if (fragment.onBackPressed())
                        return true;
                }
            }
        }
        return false;
    }
}
