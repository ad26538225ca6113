/*
 * Shows the functions screen as a sortable full-screen pager with tabs for scenes, timers, rules
 * and heating schedules. It supplies the layout, the tab builders and the injected StatusFunction
 * view model to its base pager class. It also sets the action bar title from a string resource
 * once the views exist.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import com.daldalix.ui.base.SortableFullScreenViewPagerFragment;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.api.builder.FragmentBuilder;

@EFragment
public class FunctionsViewPagerFragment extends SortableFullScreenViewPagerFragment<StatusFunction, SessionView> {

    @Bean
    StatusFunction viewModel;

    /**
     * Read by getTitle, which onAfterViews resolves to the action bar text.
     */
    protected int titleResId = R.string.functions_title;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_saveable_viewpager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public FragmentBuilder<?, ? extends TabFragment<StatusFunction, SessionView>>[] getTabFragmentBuilders() {
        // Tab order is scenes, timers, rules, heating schedules.
        return new FragmentBuilder[]{
                ScenesOverviewFragment_.builder(),
                TimerOverviewFragment_.builder(),
                RulesOverviewFragment_.builder(),
                HeaterSchedulesOverviewFragment_.builder(),
        };
    }

    @Override
    public int getTitle() {
        return titleResId;
    }

    /**
     * The title is set only after the views exist, once onViewChanged calls this method.
     */
    @org.androidannotations.annotations.AfterViews
    void onAfterViews() {
        setActionBarTitle(getString(getTitle()));
    }

    /**
     * Asks the session to show its loading state and returns true, marking the back press as
     * handled.
     */
    @Override
    public boolean onBackPressed() {
        getSession().showLoading();
        return true;
    }

    @Override
    public StatusFunction getViewModel() {
        return viewModel;
    }

}
