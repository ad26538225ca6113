/*
 * Lifecycle wiring for the plug-and-play tab. onCreate injects the detection view model; once the
 * view exists, onViewCreated triggers onViewChanged, which looks up the RecyclerView and calls
 * onAfterViews. onDestroyView clears the view references, and the nested builder creates an
 * instance carrying its arguments.
 */
package com.daldalix.ui.session.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectMscDeviceFromListFragment_ extends SelectMscDeviceFromListFragment implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * Root view returned by onCreateView. View lookups return null while it is unset.
   */
  private View contentView;

  public static SelectMscDeviceFromListFragmentBuilder builder() {
    return new SelectMscDeviceFromListFragmentBuilder();
  }

  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The detection model is bound to the hosting activity as its context, so it must be created
    // after the fragment is attached.
    deviceDetectionModel = ContextDeviceDetectionViewModel.createWithContext(getActivity());
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return contentView == null ? null : (T) contentView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is switched to this fragment's notifier during injection so the listener
    // registration lands here, and the previous notifier is restored afterwards.
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    this.contentView = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the view fields stops the fragment from holding a destroyed view hierarchy. The
    // next view creation looks them up again.
    contentView = null;
    pairingSpecsView = null;
  }

  @Override
  public void onViewChanged(HasViews viewRegistry) {
    pairingSpecsView = (RecyclerView) viewRegistry.internalFindViewById(R.id.rv_pairing_specs);
    // Runs only after the RecyclerView field is set, because onAfterViews configures that view.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewInjector.notifyViewChanged(this);
  }

  public static class SelectMscDeviceFromListFragmentBuilder extends FragmentBuilder<SelectMscDeviceFromListFragmentBuilder, SelectMscDeviceFromListFragment> {
    @Override
    public SelectMscDeviceFromListFragment build() {
      SelectMscDeviceFromListFragment_ fragment = new SelectMscDeviceFromListFragment_();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
