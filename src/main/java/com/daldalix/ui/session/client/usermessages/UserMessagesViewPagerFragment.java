/*
 * Holds the messages tab and the message configurations tab under one title, with support for
 * sorting. The tab builders are listed in display order, and getViewModel exposes the shared
 * selection view model.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import com.daldalix.ui.base.SortableFullScreenViewPagerFragment;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.api.builder.FragmentBuilder;

@EFragment
public class UserMessagesViewPagerFragment extends SortableFullScreenViewPagerFragment<UserMessageSelectionViewModel, SessionView> {

    @Bean
    UserMessageSelectionViewModel viewModel;

    protected int titleRes = R.string.usermessages_title;

    @Override
    public UserMessageSelectionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_saveable_viewpager;
    }

    @Override
    public FragmentBuilder<?, ? extends TabFragment<UserMessageSelectionViewModel, SessionView>>[] getTabFragmentBuilders() {
        // The array order sets the tab order: messages first, then configurations.
        return new FragmentBuilder[]{
                UserMessagesOverviewFragment_.builder(),
                UserMessagesConfigOverviewFragment_.builder()
        };
    }

    @Override
    public int getTitle() {
        return titleRes;
    }

    @AfterViews
    void onAfterViews() {
        setActionBarTitle(getString(getTitle()));
    }

    @Override
    public boolean onBackPressed() {
        // A back press shows the session's loading screen and returns true, so the press counts as
        // handled here.
        getSession().showLoading();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume resets the title to the fixed user messages string, whatever titleRes
        // holds.
        setActionBarTitle(getString(R.string.usermessages_title));
    }
}
