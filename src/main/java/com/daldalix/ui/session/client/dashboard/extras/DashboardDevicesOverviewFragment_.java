/*
 * Concrete fragment that the builder creates. It reads the pseudoDeviceUri argument, creates the
 * view model from the activity, finds the search and list views once the view is created, and then
 * calls onAfterViews. During onCreate it swaps in its own notifier so that this fragment registers
 * itself as the view-changed listener, and onViewCreated later fires that notifier. The title
 * update is posted to the UI thread, and the view fields are cleared in onDestroyView so destroyed
 * views are not kept.
 */
package com.daldalix.ui.session.client.dashboard.extras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class DashboardDevicesOverviewFragment_ extends DashboardDevicesOverviewFragment
    implements HasViews, OnViewChangedListener {

  public static final String ARG_PSEUDO_DEVICE_URI = "pseudoDeviceUri";
  private View rootView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  /**
   * A missing bundle or missing key leaves pseudoDeviceUri null; the value is read as a
   * Serializable, matching how setPseudoDeviceUri stores it.
   */
  private void loadArguments() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      if (args_.containsKey(ARG_PSEUDO_DEVICE_URI)) {
        this.pseudoDeviceUri = ((URI) args_.getSerializable(ARG_PSEUDO_DEVICE_URI));
      }
    }
  }

  private void initDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadArguments();
    // The view model is created before super.onCreate runs, so it already exists for any parent
    // lifecycle step that uses it.
    this.viewModel = DevicesOverviewViewModelImpl.create(getActivity());
  }

  /**
   * The static factory to set parameters of fragments from outside.
   */
  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  protected void updateOverviewTitle() {
    // Posts the parent's title logic to the UI thread with no delay.
    UiThreadExecutor.runTask("", new Runnable() {

      @Override
      public void run() {
        DashboardDevicesOverviewFragment_.super.updateOverviewTitle();
      }

    }
    , 0L);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, because rootView is null then.
    return rootView == null ? null :(T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // While this notifier is swapped in, the registration inside initDependencies attaches this
    // fragment to this instance's notifier; the previous notifier is restored afterwards.
    OnViewChangedNotifier viewNotifierReplacement_ = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    initDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(viewNotifierReplacement_);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    searchView = null;
    devicesList = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    searchView = hasViews.internalFindViewById(R.id.sv_search);
    devicesList = hasViews.internalFindViewById(R.id.rv_devices);
    // onAfterViews runs only after both view fields have been assigned.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, which looks up the views and then runs onAfterViews.
    viewNotifier.notifyViewChanged(this);
  }

  /**
   * The fluent builder to set parameters of fragments from outside.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DashboardDevicesOverviewFragment> {

    @Override
    public DashboardDevicesOverviewFragment build() {
      // Arguments set through setPseudoDeviceUri travel in the bundle and are read back by
      // loadArguments.
      DashboardDevicesOverviewFragment_ fragment_= new DashboardDevicesOverviewFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ setPseudoDeviceUri(URI pseudoDeviceUri) {
      args.putSerializable(ARG_PSEUDO_DEVICE_URI, pseudoDeviceUri);
      return this;
    }

  }

}
