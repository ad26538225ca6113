/*
 * Does the wiring that the annotations on BtMscConfigPageFragment describe. onCreate installs this
 * instance's notifier, reads uiGroup and deviceName from the arguments, and creates presenter and
 * dataSource before the parent's onCreate runs; it then restores the previous notifier. Once the
 * view exists, onViewCreated notifies the notifier, and onViewChanged looks up the recycler view
 * and calls onAfterViews. The Builder stores arguments under the same keys that readArguments
 * reads.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;
import com.daldalix.ui.ble.setting.UiGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BtMscConfigPageFragment_ extends BtMscConfigPageFragment
    implements HasViews, OnViewChangedListener {

  public static final String ARG_UI_GROUP = "uiGroup";

  public static final String ARG_DEVICE_NAME = "deviceName";

  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private View rootView;

  private void injectDependencies(Bundle savedInstanceState) {
    // Registers with the notifier currently installed, which onCreate has just swapped to this
    // instance's own.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
    presenter = MscConfigPage.create(getActivity());
    dataSource = ConnectionMonitorFactory.getInstance(getActivity());
  }

  private void readArguments() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      // A key missing from the bundle leaves its field untouched.
      if (args_.containsKey(ARG_UI_GROUP)) {
        uiGroup = (UiGroup) args_.getSerializable(ARG_UI_GROUP);
      }
      if (args_.containsKey(ARG_DEVICE_NAME)) {
        deviceName = args_.getString(ARG_DEVICE_NAME);
      }
    }
  }

  public static BtMscConfigPageFragment_.Builder builder() {
    return new BtMscConfigPageFragment_.Builder();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping the notifier around injection makes registration land on this instance's notifier.
    // Restoring it afterwards leaves the previous notifier in place for others.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the view references once the view is destroyed, so later lookups return null.
    rootView = null;
    recyclerView = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The recycler view must be found here, because onAfterViews uses it immediately.
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerview);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    injector.notifyViewChanged(this);
  }

  public static class Builder extends FragmentBuilder<BtMscConfigPageFragment_.Builder, BtMscConfigPageFragment> {

    @Override
    public BtMscConfigPageFragment build() {
      BtMscConfigPageFragment_ fragment_ = new BtMscConfigPageFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public BtMscConfigPageFragment_.Builder deviceName(String deviceName) {
      args.putString(ARG_DEVICE_NAME, deviceName);
      return this;
    }

    public BtMscConfigPageFragment_.Builder uiGroup(UiGroup uiGroup) {
      args.putSerializable(ARG_UI_GROUP, uiGroup);
      return this;
    }
  }
}
