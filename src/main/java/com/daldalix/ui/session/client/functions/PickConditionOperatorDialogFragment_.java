/*
 * Supplies the condition operator dialog with its argument, model bean, layout and button
 * container. onCreate installs a private view-change notifier around init_ and the superclass
 * onCreate so that the registration in init_ attaches to it. init_ also reads the selected
 * operator from the arguments and fetches the app model. onViewCreated fires the notifier, which
 * finds the button container and calls onAfterViews to fill it. ConditionOperatorBuilder creates
 * instances and can store the operator to highlight.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import bsc.api.modules.connections.model.condition.ConditionOperator.Operator;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickConditionOperatorDialogFragment_ extends PickConditionOperatorDialogFragment
    implements HasViews, OnViewChangedListener {
  /**
   * Key under which setOperator stores the operator and init_ reads it back.
   */
  public static final String OPERATOR_KEY = "operator";

  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private View rootView;

  public static ConditionOperatorBuilder builder() {
    return new ConditionOperatorBuilder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null while no view exists, such as before onCreateView or after onDestroyView.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewHelper);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousValue);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle args_ = getArguments();
    if (args_ != null) {
      // Without this key selectedOperator stays null and no button is highlighted.
      if (args_.containsKey(OPERATOR_KEY)) {
        selectedOperator = (Operator) args_.getSerializable(OPERATOR_KEY);
      }
    }
    // Fetched from the activity before super.onCreate, so the field is set for the rest of the
    // lifecycle.
    operatorAdapter = DefaultAppModel.getInstance(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // When the superclass provides no view, the dialog layout is inflated here; false leaves
    // attaching it to the container to the fragment machinery.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.dialog_pick_condition_operator, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // Cleared with the view so a later view creation finds the new container.
    buttonContainer = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // onAfterViews calls removeAllViews on this container, so the layout must contain this id.
    buttonContainer = (LinearLayout) hasViews.internalFindViewById(R.id.lv_button_container);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the superclass so the buttons are built on a fully created view.
    viewHelper.notifyViewChanged(this);
  }

  /**
   * The Builder pattern.
   */
  public static class ConditionOperatorBuilder
      extends FragmentBuilder<ConditionOperatorBuilder, PickConditionOperatorDialogFragment> {
    @Override
    public PickConditionOperatorDialogFragment build() {
      PickConditionOperatorDialogFragment_ fragment_ = new PickConditionOperatorDialogFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public ConditionOperatorBuilder setOperator(Operator operator) {
      // The operator is serialized into the arguments bundle.
      args.putSerializable(OPERATOR_KEY, operator);
      return this;
    }
  }
}
