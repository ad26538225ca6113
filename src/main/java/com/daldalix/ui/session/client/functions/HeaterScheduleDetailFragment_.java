/*
 * Extends the heater schedule detail fragment with the setup it needs at runtime. It reads the
 * schedule URI and the new-schedule flag from the fragment arguments, supplies the view model, and
 * looks up the day pager once the view exists. During onCreate it installs its own view-change
 * notifier so that init_ registers this fragment with it. onViewCreated later fires that notifier,
 * which fills dayPager and then runs onAfterViews. ScheduleDetailBuilder creates the fragment and
 * attaches its arguments.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class HeaterScheduleDetailFragment_ extends HeaterScheduleDetailFragment
        implements HasViews, OnViewChangedListener {
  /**
   * Argument keys shared by the builder, which writes them, and init_, which reads them back.
   */
  public static final String SCHEDULE_URI_KEY = "scheduleUri";
  public static final String IS_NEW_KEY = "isNew";

  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private View rootView;

  public static ScheduleDetailBuilder builder() {
    return new ScheduleDetailBuilder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView, since rootView is only set in
    // between.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only around init_ and super.onCreate, so the listener
    // registration in init_ lands on this fragment's viewHelper and the previous notifier is
    // restored afterwards.
    OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewHelper);
    // Runs before super.onCreate so the superclass already sees scheduleUri, editable and
    // viewModel when its own onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousValue);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle args_ = getArguments();
    if (args_ != null) {
      // A missing key leaves the field at its existing value; for example, a fragment built
      // without setNew keeps editable unchanged.
      if (args_.containsKey(SCHEDULE_URI_KEY)) {
        scheduleUri = (URI) args_.getSerializable(SCHEDULE_URI_KEY);
      }
      if (args_.containsKey(IS_NEW_KEY)) {
        // The isNew argument is stored in editable.
        editable = args_.getBoolean(IS_NEW_KEY);
      }
    }
    viewModel = ContextBoundHeatingScheduleView.create(getActivity());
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
    // Dropping the view references after the view is destroyed keeps internalFindViewById
    // returning null and stops the fragment holding the old hierarchy.
    rootView = null;
    dayPager = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Assigned before onAfterViews so that method sees the pager of the current layout.
    dayPager = (ViewPager) hasViews.internalFindViewById(R.id.vp_daypager);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged only after the superclass has finished its own onViewCreated.
    viewHelper.notifyViewChanged(this);
  }

  /**
   * The Builder pattern.
   */
  public static class ScheduleDetailBuilder extends FragmentBuilder<ScheduleDetailBuilder, HeaterScheduleDetailFragment> {
    @Override
    public HeaterScheduleDetailFragment build() {
      HeaterScheduleDetailFragment_ fragment_ = new HeaterScheduleDetailFragment_();
      // Whatever the setters put into args travels as the fragment's arguments and is read back in
      // init_.
      fragment_.setArguments(args);
      return fragment_;
    }

    public ScheduleDetailBuilder setNew(boolean isNew) {
      args.putBoolean(IS_NEW_KEY, isNew);
      return this;
    }

    public ScheduleDetailBuilder setScheduleUri(URI scheduleUri) {
      args.putSerializable(SCHEDULE_URI_KEY, scheduleUri);
      return this;
    }
  }
}
