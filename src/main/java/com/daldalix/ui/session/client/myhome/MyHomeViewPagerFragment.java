/*
 * Full-screen "My Home" pager with three tabs: devices, rooms and heaters, in that order, each
 * built from its fragment's builder. It sets the action bar title once the views are bound and
 * always answers the back key by showing the dashboard.
 */
package com.daldalix.ui.session.client.myhome;

import com.daldalix.resources.R;
import com.daldalix.ui.base.SortableFullScreenViewPagerFragment;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.api.builder.FragmentBuilder;

@EFragment
public class MyHomeViewPagerFragment extends SortableFullScreenViewPagerFragment<DeviceStatusModel, SessionView> {

	@Bean DeviceStatusModel viewModel;


	/**
	 * getTitle returns this field, so a subclass can assign another string resource to change the
	 * title.
	 */
	protected int titleResId = R.string.myhome_title;



	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_saveable_viewpager;
	}


	@Override
	public FragmentBuilder<?, ? extends TabFragment<DeviceStatusModel, SessionView>>[] getTabFragmentBuilders() {
		// The array order is the tab order; each builder creates the subclass that performs
		// injection.
		return new FragmentBuilder[] {
				DevicesOverviewFragment_.builder(),
				RoomsOverviewFragment_.builder(),
				HeatersOverviewFragment_.builder() };
	}


	@Override
	public int getTitle() {
		return titleResId;
	}


	@AfterViews
	void onAfterViews() {
		setActionBarTitle(getString(getTitle()));
	}


	@Override
	public boolean onBackPressed() {
		// Always consumes the back press, so the pager never pops itself and instead navigates to
		// the dashboard.
		getSession().showDashboard();
		return true;
	}


	@Override
	public DeviceStatusModel getViewModel() {
		return viewModel;
	}



}
