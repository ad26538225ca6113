/*
 * Subclass of TimeConditionDetailsFragment that supplies its fragment arguments, its presenter and
 * its weekday selector view. The builder writes three arguments into a Bundle. onCreate reads them
 * back into the parent's fields and creates the presenter before the parent's onCreate runs.
 * onViewCreated then notifies viewInjector, which calls onViewChanged to look up the weekday
 * selector and run onAfterViews. onDestroyView clears the held view references again.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daldalix.model.condition.TimeConditionNode;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeConditionDetailsFragment_ extends TimeConditionDetailsFragment implements HasViews, OnViewChangedListener {
	/**
	 * Bundle keys shared by the builder setters and loadArguments; a change here must keep both in
	 * step.
	 */
	public static final String TIME_CONDITION_ARG = "timeCondition";
	public static final String IS_NEW_ARG = "isNew";
	public static final String WAS_PARENT_CHANGED_ARG = "wasParentChanged";

	private View rootView;

	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	private void initDependencies(Bundle savedInstanceState_) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadArguments();
		// The presenter depends on the hosting activity, so this needs getActivity() to be
		// non-null when onCreate runs.
		presenter = ContextBoundTimeConditionViewModel.create(getActivity());
	}

	/**
	 * Only keys present in the Bundle overwrite fields. A null Bundle or a missing key leaves the
	 * field at its current value, for example false for the two flags.
	 */
	private void loadArguments() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			if (args_.containsKey(TIME_CONDITION_ARG)) {
				conditionNode = (TimeConditionNode) args_.getParcelable(TIME_CONDITION_ARG);
			}
			if (args_.containsKey(IS_NEW_ARG)) {
				isCreating = args_.getBoolean(IS_NEW_ARG);
			}
			if (args_.containsKey(WAS_PARENT_CHANGED_ARG)) {
				// The wasParentChanged argument is stored in isEditing, not in a field of the same
				// name.
				isEditing = args_.getBoolean(WAS_PARENT_CHANGED_ARG);
			}
		}
	}

	public static TimeConditionDetailsBuilder builder() {
		return new TimeConditionDetailsBuilder();
	}

	/**
	 * Looks only inside the root view kept by onCreateView, so it returns null before the view
	 * exists or after onDestroyView.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		View view = rootView;
		return (view == null ? null : (T) view.findViewById(id));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// viewInjector is installed as the current notifier while initDependencies registers this
		// fragment as a listener, so the registration goes to this fragment's own notifier. The
		// previous notifier is restored afterwards so other fragments being created are not
		// affected.
		OnViewChangedNotifier previousViewInjectionContext = OnViewChangedNotifier.replaceNotifier(viewInjector);
		initDependencies(savedInstanceState);
		// The arguments and the presenter are set before the parent's onCreate, so parent code
		// that runs there can already use them.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewInjectionContext);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root is kept so that internalFindViewById can search it.
		return rootView = super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The references are cleared after super.onDestroyView so parent teardown can still use
		// them, and so no dead view is held afterwards.
		rootView = null;
		weekdaySelector = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The view lookup must come before onAfterViews, because that method works on
		// weekdaySelector.
		weekdaySelector = (LinearLayout) hasViews.internalFindViewById(R.id.ll_weekday_selector);
		onAfterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after the parent's onViewCreated and triggers onViewChanged on the listener
		// registered in onCreate.
		viewInjector.notifyViewChanged(this);
	}

	/**
	 * Collects arguments in the inherited args Bundle. Each build() returns a new instance that
	 * carries the arguments set so far.
	 */
	public static class TimeConditionDetailsBuilder extends FragmentBuilder<TimeConditionDetailsBuilder, TimeConditionDetailsFragment> {
		@Override
		public TimeConditionDetailsFragment build() {
			TimeConditionDetailsFragment_ fragment = new TimeConditionDetailsFragment_();
			fragment.setArguments(args);
			return fragment;
		}

		public TimeConditionDetailsBuilder isNew(boolean isNew) {
			args.putBoolean(IS_NEW_ARG, isNew);
			return this;
		}

		public TimeConditionDetailsBuilder timeCondition(TimeConditionNode timeCondition) {
			args.putParcelable(TIME_CONDITION_ARG, timeCondition);
			return this;
		}

		public TimeConditionDetailsBuilder wasParentChanged(boolean wasParentChanged) {
			args.putBoolean(WAS_PARENT_CHANGED_ARG, wasParentChanged);
			return this;
		}
	}
}
