/*
 * Adds lifecycle setup to the heater schedules overview: it provides the adapter bean, finds the
 * recycler view once the view exists, and makes openSchedule run on the main thread. onCreate
 * installs a private view-change notifier only while init_ and the superclass onCreate run, so the
 * registration in init_ attaches to it. onViewCreated then fires it, which sets recyclerView and
 * calls onAfterViews.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.daldalix.resources.R;

import java.net.URI;

public final class HeaterSchedulesOverviewFragment_ extends HeaterSchedulesOverviewFragment
        implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private View rootView;

  public static SchedulesOverviewBuilder builder() {
    return new SchedulesOverviewBuilder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Null outside the window between onCreateView and onDestroyView.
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
    // The bean is created before super.onCreate, so it is in place before the view is built and
    // the data source is bound to it.
    adapter = ToggleItemWithContext.create(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // Clearing the view references lets a later onAfterViews work on the new view; listAdapter is
    // not cleared and is reused.
    recyclerView = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Assigned before onAfterViews so getRecyclerView returns the list of the current layout when
    // onAfterViews runs.
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_schedules);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  void openSchedule(final URI uri) {
    // Hands the superclass body to the main thread with no delay, so the details screen is opened
    // on the main thread whichever thread calls this.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        HeaterSchedulesOverviewFragment_.super.openSchedule(uri);
      }
    }, 0);
  }

  /**
   * The Builder pattern.
   */
  public static class SchedulesOverviewBuilder
      extends FragmentBuilder<SchedulesOverviewBuilder, HeaterSchedulesOverviewFragment> {
    @Override
    public HeaterSchedulesOverviewFragment build() {
      HeaterSchedulesOverviewFragment_ fragment_ = new HeaterSchedulesOverviewFragment_();
      // The builder has no setters of its own, so only arguments added through the base builder
      // reach the fragment.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
