/*
 * View pager screen with a single video tab. The session tab view model is injected as a bean and
 * returned from getViewModel, and the adapter is built on this fragment.
 */
package com.daldalix.ui.session.client;

import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.base.TabPagerAdapter;
import com.daldalix.ui.base.ViewPagerFragment;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.api.builder.FragmentBuilder;

@EFragment
public class VideoViewPagerFragment extends ViewPagerFragment {

    @Bean
    SessionTabFragment viewModel;

    @Override
    public SessionTabFragment getViewModel() {
        return viewModel;
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new TabPagerAdapter<>(this);
    }

    @Override
    public FragmentBuilder<?, ? extends TabFragment<SessionTabFragment, SessionView>>[] getTabFragmentBuilders() {
        // Uses the VideoTabFragment_ builder, so the tab gets the subclass that injects its
        // presenter.
        return new FragmentBuilder[]{
                VideoTabFragment_.builder(),
        };
    }

}
