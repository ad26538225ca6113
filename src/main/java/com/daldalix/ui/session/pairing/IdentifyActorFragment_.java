/*
 * Concrete IdentifyActorFragment that wires its presenter and views. onCreate creates a
 * context-bound identification presenter from the activity. onViewCreated looks up the
 * instructions text and device list and then runs onAfterViews, and onDestroyView clears those
 * references. The builder returns a new instance carrying the builder's arguments bundle; it adds
 * no arguments of its own.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IdentifyActorFragment_<S extends PairingView> extends IdentifyActorFragment<S>
    implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

  private View rootView;

  private void injectFields(Bundle savedInstanceState_) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Creates the presenter with the activity as its context, so it runs only while the fragment
    // is attached during onCreate.
    presenter = ContextIdentificationFragment.create(getActivity());
  }

  public static <S extends PairingView> IdentifyActorBuilder<S> builder() {
    return new IdentifyActorBuilder<S>();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null when no root view is held.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this fragment's notifier current while injectFields registers the listener, then
    // restores the previous notifier after super.onCreate.
    OnViewChangedNotifier previousLifecycleHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
    injectFields(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousLifecycleHelper);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.rootView = null;
    // Cleared so view fields do not outlive the view; onDevicesChanged skips updates while
    // instructionsView is null.
    this.instructionsView = null;
    this.deviceList = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Both views are bound before onAfterViews, which sets the adapter on deviceList and
    // subscribes to state changes that write to instructionsView.
    instructionsView = (TextView) hasViews.internalFindViewById(R.id.tv_instructions);
    deviceList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_devices);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifecycleHelper.notifyViewChanged(this);
  }

  public static class IdentifyActorBuilder<S extends PairingView> extends FragmentBuilder<IdentifyActorBuilder<S>, IdentifyActorFragment<S>> {
    @Override
    public IdentifyActorFragment<S> build() {
      IdentifyActorFragment_<S> fragment_ = new IdentifyActorFragment_<S>();
      // Carries the builder's bundle even though this fragment reads no arguments.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
