/*
 * Subclass of SubConditionFragment that fills conditionNode from the arguments, creates the
 * presenter from the activity and binds the two views. injectExtras runs before super.onCreate
 * while this instance's notifier is current. There it registers the instance, loads the arguments
 * and creates the presenter, so all three are in place when the base onCreate runs. onViewCreated
 * fires the notifier, and onViewChanged looks up the holder and the menu. onResume in the base
 * class relies on conditionHolder being set by then.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.resources.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubConditionFragment_ extends SubConditionFragment implements HasViews, OnViewChangedListener {

	/**
	 * Key shared by setConditionNode in the builder and by loadArguments.
	 */
	public static final String CONDITION_NODE_KEY = "conditionNode";
	private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
	private View rootView;

	private void injectExtras(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadArguments();
		// The presenter is created on every onCreate, so a recreated fragment gets a new one.
		presenter = ConditionsFragmentFactory.create(getActivity());
	}

	private void loadArguments() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey(CONDITION_NODE_KEY)) {
				// The serialized group is cast back; with no key, conditionNode keeps its current
				// value.
				conditionNode = (ConditionGroup) args.getSerializable(CONDITION_NODE_KEY);
			}
		}
	}

	public static SubConditionFragmentBuilder builder() {
		return new SubConditionFragmentBuilder();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousLock = OnViewChangedNotifier.replaceNotifier(injector);
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousLock);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		// Views are cleared with the root view; onViewChanged sets them again for the next view.
		conditionHolder = null;
		addItemMenu = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		conditionHolder = (ViewGroup) hasViews.internalFindViewById(R.id.fl_condition_holder);
		// Lookups go through internalFindViewById and yield null when there is no root view.
		addItemMenu = (FloatingActionsMenu) hasViews.internalFindViewById(R.id.fam_add_item);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injector.notifyViewChanged(this);
	}

	public static class SubConditionFragmentBuilder extends FragmentBuilder< SubConditionFragmentBuilder, SubConditionFragment> {

		@Override
		public SubConditionFragment build() {
			SubConditionFragment_ fragment_ = new SubConditionFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		/**
		 * The group is stored as Serializable, so it is copied through the bundle when the
		 * fragment is saved.
		 */
		public SubConditionFragmentBuilder setConditionNode(ConditionGroup conditionNode) {
			args.putSerializable(CONDITION_NODE_KEY, conditionNode);
			return this;
		}
	}
}
