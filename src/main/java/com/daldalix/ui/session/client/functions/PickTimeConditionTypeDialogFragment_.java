/*
 * Provides the time condition type picker with its model, its layout and the four views of the
 * shared pick-item dialog. onCreate installs a private view-change notifier around init_ and the
 * superclass onCreate so that the registration in init_ attaches to it, and init_ fetches the app
 * model. When the view is created, the notifier fires onViewChanged. That method looks up the
 * dismiss button, header, instructions and item list, wires the dismiss click, and calls
 * onAfterViews. TimeConditionTypeBuilder only creates the instance; the item list and listener are
 * set afterwards by the caller.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickTimeConditionTypeDialogFragment_ extends PickTimeConditionTypeDialogFragment
        implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private View rootView;

  public static TimeConditionTypeBuilder builder() {
    return new TimeConditionTypeBuilder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Null before onCreateView and after onDestroyView.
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
    // Set before super.onCreate so the model is present for the rest of the lifecycle.
    model = DefaultAppModel.getInstance(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Falls back to inflating the pick-item layout when the superclass returns no view; false
    // leaves attaching to the fragment machinery.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.dialog_pick_item, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // All view references are dropped together with the view so none points into a destroyed
    // hierarchy.
    rootView = null;
    dismissButton = null;
    headerView = null;
    instructionsView = null;
    itemsView = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    dismissButton = (Button) hasViews.internalFindViewById(R.id.btn_dismiss);
    headerView = (TextView) hasViews.internalFindViewById(R.id.tv_header);
    instructionsView = (TextView) hasViews.internalFindViewById(R.id.tv_instructions);
    itemsView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_items);
    // The click handler is wired only if the layout has a dismiss button; the other lookups stay
    // null if their ids are absent.
    if (dismissButton != null) {
      dismissButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDismissClicked(view);
        }
      });
    }
    // Runs last, after every view field has been assigned.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewHelper.notifyViewChanged(this);
  }

  /**
   * The Builder pattern.
   */
  public static class TimeConditionTypeBuilder
      extends FragmentBuilder<TimeConditionTypeBuilder, PickTimeConditionTypeDialogFragment> {
    @Override
    public PickTimeConditionTypeDialogFragment build() {
      PickTimeConditionTypeDialogFragment_ fragment_ = new PickTimeConditionTypeDialogFragment_();
      // The arguments bundle stays empty unless the base builder was given values.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
