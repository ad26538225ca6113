/*
 * Info tab of the timer details pager: its layout is bound to the activation part of the parent's
 * TimerItem.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.session.client.DetailsInfoTabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EFragment;

@EFragment
public class TimerInfoTabFragment extends DetailsInfoTabFragment<TimerItem, SessionView> {

    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_timer_details_info_tab, getInfoModel());
    }

    protected ActivationItem getInfoModel() {
        // Reads from the parent view model, so this works only while the tab is attached to a
        // pager that provides one.
        return getParentViewModel().getActivation();
    }
}
