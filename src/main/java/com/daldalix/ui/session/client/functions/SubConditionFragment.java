/*
 * Shows one condition group of a rule with its argument list. On each resume the holder is cleared
 * and the node is handed to the presenter together with a first-resume flag. The condition node
 * layout is then inflated into the holder with data binding, with the presenter as its model, and
 * its argument list is bound to the presenter's adapter. Views and the presenter are injected by a
 * subclass before this code runs.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalix.core.databinding.IncludeConditionNodeBinding;
import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.session.client.ClientSessionFragment;
import com.daldalix.ui.session.client.SessionView;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Shows a sub condition of a rule together with its arguments.
 */
@EFragment
public class SubConditionFragment
		extends ClientSessionFragment {

    @FragmentArg
    ConditionGroup conditionNode;

	/**
	 * Model of the fragment layout and of the inflated condition node; it also reports ids that
	 * collapse the add menu.
	 */
	@Bean
	ConditionsFragment presenter;

    @ViewById(resName = "fl_condition_holder")
    ViewGroup conditionHolder;

    @ViewById(resName = "fam_add_item")
    FloatingActionsMenu addItemMenu;

	/**
	 * True until the first onResume after creation; onCreate sets it again so a recreated fragment
	 * starts with true.
	 */
	private boolean firstResume = true;

	@Nullable
	@Override
	protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
		return new BaseFragment.ViewDelegate(R.layout.fragment_sub_condition, presenter);
	}

	@Override
	protected void onBeforeInflate() {
	    // Collapses the add menu whenever the presenter reports an id.
	    presenter.setListener(id -> addItemMenu.collapse());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		firstResume = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Removes what the last resume inflated, so layouts do not stack up on repeated resumes.
		conditionHolder.removeAllViews();

		// Makes the adapter that the list below is given; passes the first resume flag before
		// clearing it, later resumes pass false.
		presenter.setCondition(conditionNode, firstResume);
		firstResume = false;

		// With attachToParent set to true, the inflated layout is added straight into
		// conditionHolder.
		final IncludeConditionNodeBinding binding = DataBindingUtil.
				inflate(LayoutInflater.from(getContext()), R.layout.include_condition_node,
						conditionHolder, true);
		binding.setModel(presenter);

		// bind the argument list of the sub condition
		ViewBindings.bindRecyclerView(binding, R.id.rv_arguments, presenter, BR.argumentAdapter,
				presenter::getAdapter)
				.setLayoutManager(new LinearLayoutManager(getContext()));

		// The title is set again on every resume.
		setActionBarTitle(getContext().getString(R.string.rules_title_sub_condition));
	}
}
