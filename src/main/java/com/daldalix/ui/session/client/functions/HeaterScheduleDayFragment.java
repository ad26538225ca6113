package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import com.daldalix.support.StringHelper;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class HeaterScheduleDayFragment extends BaseFragment<SessionView> {

	@Bean
	HeaterScheduleDayModel viewModel;

	@FragmentArg
	String day;

	@Override
	protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
		return new BaseFragment.ViewDelegate(R.layout.fragment_heater_schedule_day, viewModel);
	}

	/**
	 * The day must reach the model before the layout is inflated, in the words of the string
	 * named after the day constant, as the pager's tab titles show it.
	 */
	@Override
	protected void onBeforeInflate() {
		viewModel.setName(StringHelper.getStringByName(day, getContext()));
	}
}
