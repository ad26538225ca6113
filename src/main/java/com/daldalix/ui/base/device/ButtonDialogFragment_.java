/*
 * Subclass made by the builder: it copies the argument bundle into the annotated fields before the
 * parent's onCreate, keeps the root view for id lookups, and notifies registered view listeners
 * once the view exists. The builder writes title and mode under the same keys that readArguments
 * reads, so the fields come back the same whenever the fragment is recreated from its arguments.
 */
package com.daldalix.ui.base.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ButtonDialogFragment_ extends ButtonDialogFragment implements HasViews {
  public static final String ARG_NAME = "name";
  public static final String ARG_IS_DOUBLE = "isDouble";

  private final OnViewChangedNotifier fragmentHelper = new OnViewChangedNotifier();

  private View rootView;

  /**
   * Only keys that are present overwrite fields; with no bundle, title stays null and doubleMode
   * stays false.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey(ARG_NAME)) {
        title = args.getString(ARG_NAME);
      }
      if (args.containsKey(ARG_IS_DOUBLE)) {
        doubleMode = args.getBoolean(ARG_IS_DOUBLE);
      }
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, when no root is held.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  private void restoreState(Bundle savedInstanceState) {
    readArguments();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    // The own notifier is active only while onCreate runs, and the previous one is put back
    // afterwards.
    OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(fragmentHelper);
    // Runs before super.onCreate so the parent already sees title and doubleMode; the saved state
    // is not read because the arguments carry the values across recreation.
    restoreState(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousHelper);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the root makes internalFindViewById return null while the view is gone.
    rootView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    fragmentHelper.notifyViewChanged(this);
  }

  public static ButtonDialogFragmentBuilder builder() {
    return new ButtonDialogFragmentBuilder();
  }

  public static class ButtonDialogFragmentBuilder extends FragmentBuilder<ButtonDialogFragmentBuilder, ButtonDialogFragment> {

    public ButtonDialogFragmentBuilder isDouble(boolean isDouble) {
      args.putBoolean(ARG_IS_DOUBLE, isDouble);
      return this;
    }

    @Override
    public ButtonDialogFragment build() {
      // Builds this subclass so that the argument-reading onCreate is the one that runs.
      ButtonDialogFragment_ frag_ = new ButtonDialogFragment_();
      frag_.setArguments(args);
      return frag_;
    }

    public ButtonDialogFragmentBuilder name(String name) {
      args.putString(ARG_NAME, name);
      return this;
    }
  }
}
