/*
 * Concrete lifecycle subclass of the empty session fragment that keeps its root view for id
 * lookups and installs viewHook around creation. Unlike the device detail fragments, it does not
 * implement OnViewChangedListener and its injection step is empty. So this class registers no
 * listener of its own, and notifyViewChanged reaches only listeners registered during the base
 * onCreate, if any.
 */
package com.daldalix.ui.session.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmptyClientSessionFragment_
    extends EmptyClientSessionFragment
    implements HasViews {

  private View rootView;

  private final OnViewChangedNotifier viewHook = new OnViewChangedNotifier();

  @SuppressWarnings("unchecked")
  private void injectDependencies(Bundle savedInstanceState) {
  }

  public static EmptyClientSessionFragment_.EmptyClientSessionFragmentBuilder builder() {
    return new EmptyClientSessionFragment_.EmptyClientSessionFragmentBuilder();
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
    // The swap is kept even with nothing to inject, so any registration during the base onCreate
    // lands on this instance's hook and the prior notifier comes back afterwards.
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
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires after the base onViewCreated, once the view has been set.
    viewHook.notifyViewChanged(this);
  }

  public static class EmptyClientSessionFragmentBuilder
      extends FragmentBuilder<EmptyClientSessionFragment_.EmptyClientSessionFragmentBuilder, EmptyClientSessionFragment>
  {


    @Override
    public EmptyClientSessionFragment build() {
      // This builder defines no setters, so the bundle holds only what FragmentBuilder's own
      // methods put there.
      EmptyClientSessionFragment_ fragment_ = new EmptyClientSessionFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
