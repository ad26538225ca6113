/*
 * A timer details screen built as a view pager with a settings tab and an info tab, backed by a
 * TimerItem view model. Before inflation it marks the schedule as changed for a new timer and
 * binds the model to timerUri. The back press first asks the current tab whether leaving is
 * allowed. It may then offer to activate the timer in a confirm dialog, whose buttons both end in
 * a forced back navigation.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import android.content.res.Resources;

import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.session.client.DetailsViewPagerFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.api.builder.FragmentBuilder;

import java.net.URI;

@EFragment
public class TimerDetailFragment extends DetailsViewPagerFragment<TimerItem, TabFragment<TimerItem, SessionView>, SessionView> {

	@Bean
	TimerItem viewModel;
	@FragmentArg
	URI timerUri;
	@FragmentArg
	boolean isNew;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_timer_details;
	}

	@Override
	protected void onBeforeInflate() {
		// A new timer counts as changed from the start, so the unsaved-changes logic in the
		// settings tab treats it as something to save.
		viewModel.getSchedule().setChanged(isNew);
		viewModel.bind(timerUri);
	}

	@Override
	protected void setupContent() {
		setActionBarTitle(getString(R.string.timer_details_title));
	}

	@Override
	protected FragmentBuilder<?, ? extends TabFragment<TimerItem, SessionView>>[] getTabFragmentBuilders() {
		// Tab order is fixed: settings first, then info. Only the settings tab gets the isNew
		// flag.
		FragmentBuilder<?, ?>[] builders =
			{
				TimerSettingsTabFragment_.builder().isNew(isNew),
				TimerInfoTabFragment_.builder()
			};

		// This is an unchecked cast from the wildcard array; every element must really build a
		// TabFragment of TimerItem, or the pager fails at runtime.
		return (FragmentBuilder<?, ? extends TabFragment<TimerItem, SessionView>>[]) builders;
	}

	@AfterViews
	void onAfterViews() {
		setupContent();
	}

	@Override
	public boolean onBackPressed() {
		// Returning true consumes the back press. That happens when the current tab refuses to
		// leave, or when the activation dialog was shown instead. Only otherwise does the parent
		// handle it, and false is returned.
		if (!getCurrentTab().canNavigateTopLevel()) {
			return true;
		}
		else if (shouldShowActivateHint()) {
			return true;
		}
		else {
			super.onBackPressed();
			return false;
		}
	}

	public boolean shouldShowActivateHint() {
		// When the model allows toggling, the dialog is shown and true tells the caller to stop
		// its own navigation, since the dialog buttons navigate later.
		if (viewModel.canToggle()) {
			showActivateHint();
			return true;
		}
		else {
			return false;
		}
	}

	public void showActivateHint() {
		Resources res = getContext().getResources();
		getSession().getScreenContext().getDialogs().showConfirmDialogWithActions(
			getContext().getString(R.string.timer_dialog_activate_hint_title),
			getContext().getString(R.string.timer_dialog_activate_hint),
			res.getString(R.string.timer_btn_activate),
			res.getString(R.string.no),
			() -> {
				// Enables the timer target first and then forces back navigation. The negative
				// button forces back without changing the target.
				viewModel.getTarget().setEnabled(Boolean.TRUE);
				getSession().forceOnBackPressed();
			},
			() -> getSession().forceOnBackPressed());
	}

	@Override
	public TimerItem getViewModel() {
		return viewModel;
	}
}
