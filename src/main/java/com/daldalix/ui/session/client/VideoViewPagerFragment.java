package com.daldalix.ui.session.client;

import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.base.TabPagerAdapter;
import com.daldalix.ui.base.ViewPagerFragment;

import i.a.a.h_2;
import i.a.a.r;
import i.a.b.e.d_2;

@r
public class VideoViewPagerFragment extends ViewPagerFragment {

    @h_2
    SessionTabFragment viewModel;

    @Override
    public SessionTabFragment getViewModel() {
        return viewModel;
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        // The adapter is handed this fragment so the tabs can be built from
        // getTabFragmentBuilders.
        return new TabPagerAdapter<>(this);
    }

    /**
     * One builder per tab; the array order is the tab order, and here there is exactly one video
     * tab.
     */
    @Override
    public d_2<?, ? extends TabFragment<SessionTabFragment, SessionView>>[] getTabFragmentBuilders() {
        return new d_2[]{
                VideoTabFragment_.builder(),
        };
    }

}
