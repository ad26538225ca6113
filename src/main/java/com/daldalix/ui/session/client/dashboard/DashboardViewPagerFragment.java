/*
 * Full-screen pager holding the dashboard tabs, one page per DashboardViewPagerTab constant in
 * declaration order. Each constant maps the pager's uri argument to a builder for its tab
 * fragment, and a tab's ordinal is its page index. After views are bound, it switches once to the
 * requested initial tab and sets the action bar title. A back press shows the session's loading
 * screen and is reported as handled.
 */
package com.daldalix.ui.session.client.dashboard;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;

import com.daldalix.ui.base.SortableFullScreenViewPagerFragment;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.session.client.SessionView;
import com.daldalix.ui.session.client.dashboard.alarm.AlarmsTabFragment_;

import io.reactivex.functions.Function;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.api.builder.FragmentBuilder;

import java.net.URI;

@EFragment
public class DashboardViewPagerFragment extends SortableFullScreenViewPagerFragment<DashboardViewPagerViewModel, SessionView> {
    @Bean
    DashboardViewPagerViewModel viewModel;

    @FragmentArg
    URI uri;

    @FragmentArg
    DashboardViewPagerTab initialTab;

    protected int titleRes = R.string.dashboard_title;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_saveable_viewpager;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected FragmentBuilder<?, ? extends TabFragment<DashboardViewPagerViewModel, SessionView>>[] getTabFragmentBuilders() {
        DashboardViewPagerTab[] pagerTabs = DashboardViewPagerTab.values();
        // Generic arrays cannot be created directly, hence the raw array and the unchecked
        // suppression on this method.
        FragmentBuilder<?, ? extends TabFragment<DashboardViewPagerViewModel, SessionView>>[] fragmentBuilders = new FragmentBuilder[pagerTabs.length];
        for (int i = 0; i < pagerTabs.length; i++) {
            // Only COMMON passes uri on; SECURITY builds its tab without it.
            fragmentBuilders[i] = pagerTabs[i].createFragment(uri);
        }
        return fragmentBuilders;
    }

    /**
     * Shows one tab a page in the tab strip, bound to the pager.
     */
    void setupTabs() {
        tabLayout.setupWithViewPager(getViewPager());
    }

    @Override
    public int getTitle() {
        return titleRes;
    }

    @AfterViews
    void onAfterViews() {
        if (initialTab != null) {
            setCurrentTab(initialTab);
            // Cleared so a later view rebuild does not jump back to the initial tab.
            initialTab = null;
        }
        setActionBarTitle(getString(getTitle()));
    }

    @Override
    public boolean onBackPressed() {
        getSession().showLoading();
        // Returning true reports the back press as consumed.
        return true;
    }

    public void setCurrentTab(@NonNull DashboardViewPagerTab tab) {
        // Page index equals ordinal because getTabFragmentBuilders fills the pages in values()
        // order; e.g. SECURITY selects page 1.
        getViewPager().setCurrentItem(tab.ordinal());
    }

    @Override
    public DashboardViewPagerViewModel getViewModel() {
        return viewModel;
    }

    public enum DashboardViewPagerTab {
        COMMON(uri -> DashboardTabFragment_.builder().setUri(uri)),
        SECURITY(uri -> AlarmsTabFragment_.builder());

        private final Function<URI, FragmentBuilder<?, ? extends TabFragment<DashboardViewPagerViewModel, SessionView>>> tabFactory;

        DashboardViewPagerTab(Function<URI, FragmentBuilder<?, ? extends TabFragment<DashboardViewPagerViewModel, SessionView>>> fragmentBuilderFactory) {
            tabFactory = fragmentBuilderFactory;
        }

        public FragmentBuilder<?, ? extends TabFragment<DashboardViewPagerViewModel, SessionView>> createFragment(URI uri) {
            try {
                // RxJava's Function.apply declares Exception, so checked failures are rethrown
                // wrapped in a RuntimeException.
                return tabFactory.apply(uri);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }

    }

}
