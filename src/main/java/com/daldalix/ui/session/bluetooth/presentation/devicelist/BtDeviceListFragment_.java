/*
 * Extends the fragment and performs the injection and view lookup its annotations call for. In
 * onCreate it creates the presenter and location helper and registers itself for view-change
 * notification. Once the view exists, it finds the RecyclerView and calls onAfterViews. The
 * OnViewChangedNotifier is swapped in only around injection and super.onCreate, so registrations
 * made there go to this fragment's own notifier and the previous one is restored. Builder creates
 * instances carrying arguments.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicelist;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.support.LocationHelperFactory;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BtDeviceListFragment_ extends BtDeviceListFragment implements HasViews, OnViewChangedListener
{
  private View rootView;

  private final OnViewChangedNotifier componentHolder = new OnViewChangedNotifier();

  private void injectDependencies(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Both dependencies are created for the hosting activity, so injection needs the fragment to
    // be attached when onCreate runs.
    presenter = BtDeviceListPresenterImpl.create(getActivity());
    this.locationHelper = LocationHelperFactory.getInstance(getActivity());
  }

  public static Builder builder()
  {
    return new Builder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Returns null before onCreateView has run or after onDestroyView, since rootView is unset
    // then.
    return rootView == null ? null : rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previous_ = OnViewChangedNotifier.replaceNotifier(componentHolder);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous_);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    rootView = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    this.devicesView = null;
  }

  @Override
  public void onViewChanged(HasViews viewHolder)
  {
    this.devicesView = (RecyclerView) viewHolder.internalFindViewById(R.id.rv_devices);

    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Notifying after super ensures rootView is set, so the lookup in onViewChanged finds the
    // RecyclerView.
    componentHolder.notifyViewChanged(this);
  }

  public static class Builder extends FragmentBuilder<Builder, BtDeviceListFragment>
  {
    @Override
    public BtDeviceListFragment build()
    {
      BtDeviceListFragment_ fragment_ = new BtDeviceListFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
