/*
 * Concrete IdentifySensorFragment that creates its sensor pairing presenter from the activity in
 * onCreate. After the view is created it binds the device list and runs onAfterViews, and it drops
 * the list reference when the view is destroyed. Its builder returns a new instance carrying the
 * builder's arguments bundle.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IdentifySensorFragment_<S extends PairingView> extends IdentifySensorFragment<S>
    implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

  private View rootView;

  private void injectFields(Bundle savedInstanceState_) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Uses the activity as context; this runs in onCreate, before any view exists.
    presenter = ContextSensorPairingFragment.createWithContext(getActivity());
  }

  public static <S extends PairingView> IdentifySensorBuilder<S> builder() {
    return new IdentifySensorBuilder<S>();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null when no root view is held, before onCreateView or after onDestroyView.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is current only while injectFields runs, so the listener
    // registration lands on it; the caller's notifier is restored afterwards.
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
    // Cleared so the RecyclerView is not held past its view; onViewChanged binds the next one.
    this.deviceList = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Binding comes before onAfterViews, which sets the adapter and may start pairing at once, so
    // deviceList must already be set.
    deviceList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_devices);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifecycleHelper.notifyViewChanged(this);
  }

  public static class IdentifySensorBuilder<S extends PairingView> extends FragmentBuilder<IdentifySensorBuilder<S>, IdentifySensorFragment<S>> {
    @Override
    public IdentifySensorFragment<S> build() {
      IdentifySensorFragment_<S> fragment_ = new IdentifySensorFragment_<S>();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
