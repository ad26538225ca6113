/*
 * Concrete subclass that does the fragment's wiring by hand. In onCreate it reads the Bluetooth
 * device from the arguments and builds a presenter with the activity as context. Once the view
 * exists it looks up the button container and calls onAfterViews. onDestroyView clears the view
 * references, and the nested builder stores the device as a Parcelable argument.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicedetail;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BtDeviceDetailFragment_ extends BtDeviceDetailFragment implements HasViews, OnViewChangedListener {

  /**
   * Bundle key shared by setBluetoothDevice and injectArguments.
   */
  public static final String ARG_BLUETOOTH_DEVICE = "bluetoothDevice";

  private View rootView;

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * Runs inside onCreate while viewInjector is the current notifier, so registering this instance
   * is what makes onViewChanged run once the view is created.
   */
  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.injectArguments();
    // Each fragment instance gets its own presenter, and creating it also starts watching for
    // connection loss.
    this.presenter = BtDeviceDetailPresenterFactory.create(getActivity());
  }

  private void injectArguments() {
    final Bundle args = getArguments();
    // Without arguments or the key, device stays null.
    if (null != args) {
      if (args.containsKey(ARG_BLUETOOTH_DEVICE)) {
        this.device = (android.bluetooth.BluetoothDevice) args.getParcelable(ARG_BLUETOOTH_DEVICE);
      }
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView.
    if(this.rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so only this instance's registration
    // goes to viewInjector.
    OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(viewInjector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousState);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, final Bundle savedInstanceState) {
    this.rootView = super.onCreateView(layoutInflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing both references lets the destroyed view hierarchy be freed while the fragment
    // instance lives on.
    this.rootView = null;
    this.buttonGroupContainer = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, which looks up the container and then runs onAfterViews.
    this.viewInjector.notifyViewChanged(this);
    
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The container is assigned before onAfterViews runs, because onAfterViews clears it and hands
    // it to the presenter.
    buttonGroupContainer = hasViews.internalFindViewById(R.id.ll_button_group);
    onAfterViews();
  }

  public static class Builder extends FragmentBuilder<Builder, BtDeviceDetailFragment> {

    public Builder setBluetoothDevice(final
        android.bluetooth.BluetoothDevice bluetoothDevice) {
      // Stored as a Parcelable under ARG_BLUETOOTH_DEVICE and read back by injectArguments in the
      // new fragment.
      args.putParcelable(ARG_BLUETOOTH_DEVICE, bluetoothDevice);
      return this;
    }

    @Override
    public BtDeviceDetailFragment build() {
      BtDeviceDetailFragment_ btDeviceDetailFragment_ = new BtDeviceDetailFragment_();
      btDeviceDetailFragment_.setArguments(args);
      return btDeviceDetailFragment_;
    }

  }

}
