package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import com.daldalix.ui.base.SortableFullScreenViewPagerFragment;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.session.client.SessionView;

import i.a.a.h_2;
import i.a.a.r;
import i.a.b.e.d_2;

@r
public class FunctionsViewPagerFragment extends SortableFullScreenViewPagerFragment<StatusFunction, SessionView> {

    @h_2
    StatusFunction viewModel;

    protected int titleResId = R.string.functions_title;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_saveable_viewpager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public d_2<?, ? extends TabFragment<StatusFunction, SessionView>>[] getTabFragmentBuilders() {
        // Tab order is scenes, timers, rules.
        d_2<?, ? extends TabFragment<StatusFunction, SessionView>>[] fragmentBuilders = new d_2[]{
                ScenesOverviewFragment_.builder(),
                TimerOverviewFragment_.builder(),
                RulesOverviewFragment_.builder(),
        };
        return fragmentBuilders;
    }

    @Override
    public int getTitle() {
        return titleResId;
    }

    @i.a.a.e_2
    void onAfterViews() {
        setActionBarTitle(getString(getTitle()));
    }

    /**
     * Back is always consumed here and only shows the loading indicator.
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
