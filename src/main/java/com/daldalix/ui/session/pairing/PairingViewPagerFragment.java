/*
 * Tabbed pairing screen. The tabs come from the builders that PairingFlow.PairingMode provides,
 * the pager pages share one step view model, and an optional startTab argument selects the tab
 * shown first.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import com.daldalix.ui.base.FullScreenViewPagerFragment;
import com.daldalix.ui.base.TabFragment;
import com.google.android.material.tabs.TabLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import org.androidannotations.api.builder.FragmentBuilder;

@EFragment
public class PairingViewPagerFragment extends FullScreenViewPagerFragment<PairingStepViewModel, PairingFlow> {
    @FragmentArg
    PairingFlow.PairingMode startTab;

    @Bean
    PairingStepViewModel presenter;

    @ViewById(resName = "tl_topmenu")
    protected TabLayout tabLayout2;

    /**
     * Protected, so a subclass can change the title that getTitle reports and onAfterViews shows.
     */
    protected int titleRes = R.string.pairing_title_view_pager;

    @Override
    protected FragmentBuilder<?, ? extends TabFragment<PairingStepViewModel, PairingFlow>>[] getTabFragmentBuilders() {
        return PairingFlow.PairingMode.getAllBuilders();
    }

    @Override
    public int getTitle() {
        return titleRes;
    }

    @AfterViews
    void onAfterViews() {
        setActionBarTitle(getString(getTitle()));

        if (startTab != null) {
            // The tab index is the mode's ordinal, which relies on the builders from
            // getAllBuilders being in the same order as the enum's constants.
            getViewPager().setCurrentItem(startTab.ordinal());
        }

        // Keeps up to 3 pages on each side of the current one alive, so neighbouring tabs are not
        // recreated when the user swipes between them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public PairingStepViewModel getViewModel() {
        return presenter;
    }
}
