/*
 * Wires the dependencies and views of ConnectAccessPointFragment. onCreate installs this
 * fragment's OnViewChangedNotifier while it injects the presenter and app model and starts
 * observeAccessPoints, then puts back the previous notifier. Once the view exists, onViewCreated
 * notifies listeners, so onViewChanged looks up the RecyclerView and runs onAfterViews.
 * updateAccessPoints is rerouted onto the UI thread, and the Builder creates instances carrying
 * arguments.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.resources.R;
import app.discovery.model.AccessPointInfo;

import com.daldalix.model.DefaultAppModel;

import java.util.Collection;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConnectAccessPointFragment_ extends ConnectAccessPointFragment implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier viewBinderHelper = new OnViewChangedNotifier();

  private android.view.View rootView;

  private void injectDependencies(android.os.Bundle savedInstanceState) {
    // This registration reaches viewBinderHelper only because onCreate swapped it in before
    // calling injectDependencies.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    viewModel = ContextModelPresenter.create(getActivity());
    accessPointModel = DefaultAppModel.getInstance(getActivity());
    observeAccessPoints();
  }

  public static ConnectAccessPointFragment_.Builder builder() {
    return new ConnectAccessPointFragment_.Builder();
  }

  @Override
  void updateAccessPoints(final Collection<AccessPointInfo> apInfue) {
    // Posts the parent's update to the main thread with an empty id and no delay.
    UiThreadExecutor.runTask(
        "", new Runnable() {
          @Override
          public void run() {
            ConnectAccessPointFragment_.super.updateAccessPoints(apInfue);
          }
        }
        , 0L);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "TypeParameterUnusedInFormals"
  })
  public <T extends android.view.View> T internalFindViewById(int id) {
    android.view.View view_ = this.rootView;
    // Returns null before onCreateView and after onDestroyView, when rootView is unset.
    return view_ == null ? null : (T) view_.findViewById(id);
  }

  @Override
  public void onCreate(android.os.Bundle savedInstanceState) {
    // The previous notifier is restored afterwards, so registrations from other fragments keep
    // going to their own helpers.
    OnViewChangedNotifier previousViewBinderHelper = OnViewChangedNotifier.replaceNotifier(viewBinderHelper);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewBinderHelper);
  }

  @Override
  public android.view.View onCreateView(
      android.view.LayoutInflater inflater_, android.view.ViewGroup container, 
      android.os.Bundle savedInstanceState) {
    return rootView = super.onCreateView(inflater_, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // Clearing both view fields drops references to the old hierarchy; onViewChanged sets
    // recyclerView again for the next view.
    recyclerView = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = hasViews.internalFindViewById(R.id.rv_access_points);
    onAfterViews();
  }

  @Override
  public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewBinderHelper.notifyViewChanged(this);
  }

  public static class Builder extends FragmentBuilder<ConnectAccessPointFragment_.Builder, ConnectAccessPointFragment> {
    @Override
    public ConnectAccessPointFragment build() {
      // The arguments collected by the builder become the fragment's arguments.
      ConnectAccessPointFragment_ fragment_ = new ConnectAccessPointFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
