/*
 * Concrete lifecycle subclass of the info tab. onCreate registers the fragment on its own viewHook
 * while the base onCreate runs, and onCreateView keeps the root view. onViewCreated then fires the
 * hook, so onViewChanged runs onAfterViews with the view in place. This class adds no view fields,
 * so onDestroyView only forgets the root view. The nested builder creates the instance and
 * attaches its argument bundle.
 */
package com.daldalix.ui.session.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceDetailsInfoTabFragment_
    extends DeviceDetailsInfoTabFragment
    implements HasViews, OnViewChangedListener
{

  private View rootView;

  private final OnViewChangedNotifier viewHook = new OnViewChangedNotifier();

  public static DeviceDetailsInfoTabFragment_.DeviceDetailsInfoTabFragmentBuilder builder() {
    return new DeviceDetailsInfoTabFragment_.DeviceDetailsInfoTabFragmentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void injectDependencies(Bundle savedInstanceState) {
    // Registers with the notifier that onCreate has just made current, which is this instance's
    // viewHook.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (rootView == null) {
      return null;
    }
    // Null before onCreateView and after onDestroyView.
    return ((T) rootView.findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Restoring the previous notifier keeps later registrations off this instance's hook.
    OnViewChangedNotifier previousViewHook = OnViewChangedNotifier.replaceNotifier(viewHook);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHook);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Reached from notifyViewChanged in onViewCreated, so getView() is non-null when
    // bindDeviceImage checks it.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewHook.notifyViewChanged(this);
  }

  public static class DeviceDetailsInfoTabFragmentBuilder
      extends FragmentBuilder<DeviceDetailsInfoTabFragment_.DeviceDetailsInfoTabFragmentBuilder, DeviceDetailsInfoTabFragment>
  {


    @Override
    public DeviceDetailsInfoTabFragment build() {
      DeviceDetailsInfoTabFragment_ fragment_ = new DeviceDetailsInfoTabFragment_();
      // args is the builder's bundle inherited from FragmentBuilder.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
