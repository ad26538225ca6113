/*
 * Concrete TimePickerClockDialogFragment created by its builder, which stores the time in seconds
 * as an int argument. In onCreate, with injectHelper installed as the current notifier, it reads
 * that argument into timeSeconds and calls onInject, all before super.onCreate. It inflates no
 * layout and binds no views; onCreateView only keeps whatever root view the superclass returns.
 */
package com.daldalix.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimePickerClockDialogFragment_
    extends TimePickerClockDialogFragment
    implements HasViews
{


  public static class TimePickerClockDialogFragmentBuilder
      extends FragmentBuilder<TimePickerClockDialogFragmentBuilder, TimePickerClockDialogFragment>
  {

    @Override
    public TimePickerClockDialogFragment build() {
      TimePickerClockDialogFragment_ fragment_ = new TimePickerClockDialogFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public TimePickerClockDialogFragmentBuilder setTimeSeconds(int timeSeconds) {
      // Stored as an int, matching the getInt call in readArguments.
      args.putInt(TIME_SECONDS_ARG, timeSeconds);
      return this;
    }

  }

  public final static String TIME_SECONDS_ARG = "timeSeconds";

  private View rootView;

  private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

  private void injectAndReadArgs(Bundle savedInstanceState) {
    readArguments();
    // Called after readArguments, so timeSeconds already holds the argument value when onInject
    // runs.
    onInject();
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args!= null) {
      // Without the key, timeSeconds keeps its current value, which is 0 on a new instance.
      if (args.containsKey(TIME_SECONDS_ARG)) {
        timeSeconds = args.getInt(TIME_SECONDS_ARG);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // rootView is normally null here because the dialog is built in onCreateDialog, so lookups
    // then return null.
    return (T)(rootView == null? null: rootView.findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so injectHelper is current only
    // while this fragment is being created.
    OnViewChangedNotifier disposer = OnViewChangedNotifier.replaceNotifier(injectHelper);
    injectAndReadArgs(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(disposer);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  public static TimePickerClockDialogFragmentBuilder builder() {
    return new TimePickerClockDialogFragmentBuilder();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the reference lets the destroyed hierarchy be released.
    rootView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injectHelper.notifyViewChanged(this);
  }

}
