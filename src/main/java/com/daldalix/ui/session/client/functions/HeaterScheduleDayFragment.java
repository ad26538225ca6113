package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.session.client.SessionView;

import i.a.a.b0;
import i.a.a.h_2;
import i.a.a.r;

@r
public class HeaterScheduleDayFragment extends BaseFragment<SessionView> {

	@h_2
	HeaterScheduleDayModel viewModel;

	@b0
	String day;

	@Override
	protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
		return new BaseFragment.ViewDelegate(R.layout.fragment_heater_schedule_day, viewModel);
	}

	/**
	 * The day must reach the model before the layout is inflated.
	 */
	@Override
	protected void onBeforeInflate() {
		viewModel.setDay(day);
	}
}
