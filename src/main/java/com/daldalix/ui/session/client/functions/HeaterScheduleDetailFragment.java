/*
 * Shows the details of one heating schedule, with one pager page per weekday. The schedule URI
 * argument goes to the view model before the layout is inflated, and once the views are bound the
 * pager gets an adapter that is built only once and then kept. The adapter creates one day
 * fragment per DAYS value, each built with the day constant's name and given the same session.
 * Page titles come from string resources named after the same constants.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bsc.api.Enumerations;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.session.client.ClientSessionFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@EFragment
public class HeaterScheduleDetailFragment extends ClientSessionFragment {

	/**
	 * Passed to the view model in onBeforeInflate, before the layout is inflated.
	 */
	@FragmentArg
	URI scheduleUri;

	/**
	 * Read from the fragment arguments; nothing in this class reads it.
	 */
	@FragmentArg
	boolean editable;

	@Bean
	HeatingScheduleDetailView viewModel;

	@ViewById(resName = "vp_daypager")
	ViewPager dayPager;

	private DayPagerAdapter pagerAdapter;

	@Override
	protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
		return new BaseFragment.ViewDelegate(R.layout.fragment_heater_schedule_details, viewModel);
	}

	@Override
	protected void onBeforeInflate() {
		viewModel.setSceneFromUri(scheduleUri);
	}

	@org.androidannotations.annotations.AfterViews
	void onAfterViews() {
		// The adapter and its day fragments are created once and reused when the view is
		// recreated; it works on the child fragment manager so the pages are nested in this
		// fragment.
		if(pagerAdapter == null) {
			pagerAdapter = new DayPagerAdapter(getChildFragmentManager());
		}
		dayPager.setAdapter(pagerAdapter);
	}

	private class DayPagerAdapter extends FragmentPagerAdapter {

		/**
		 * Holds one fragment per DAYS value, in enum order, which getItem and getPageTitle index
		 * by position.
		 */
		private final List<HeaterScheduleDayFragment> dayFragments = new ArrayList<>(6);


		/**
		 * The day fragments are built in advance and all share this fragment's session.
		 */
		DayPagerAdapter(FragmentManager fm) {
			super(fm);
			for (Enumerations.DAYS day : Enumerations.DAYS.values()) {
				HeaterScheduleDayFragment dayFragment = HeaterScheduleDayFragment_.builder()
						.withDay(day.toString()).build();
				dayFragment.setSession(getSession());
				dayFragments.add(dayFragment);
			}
		}

		// Looks up the string resource named after the day constant.
		private String getDayTitle(Enumerations.DAYS day) {
			String name = day.toString();
			// If no string has that name, getIdentifier returns 0 and getString throws
			// Resources.NotFoundException.
			int id = getContext().getResources().getIdentifier(name, "string", getContext().getPackageName());
			return getResources().getString(id);
		}

		@Override
		public int getCount() {
			return dayFragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Positions follow DAYS.values() order, the same order in which the constructor built
			// the fragments.
			return getDayTitle(Enumerations.DAYS.values()[position]);
		}

		@Override
		public Fragment getItem(int position) {
			return dayFragments.get(position);
		}
	}

}
