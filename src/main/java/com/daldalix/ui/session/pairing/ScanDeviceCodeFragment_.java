/*
 * Adds view binding and dependency setup to the code-scanning tab. onCreate builds the presenter
 * from the hosting activity while this fragment's notifier is current. onCreateView keeps the root
 * view. onViewCreated triggers lookup of the instruction text, scanner view and viewfinder, then
 * onAfterViews, which starts scanning. onDestroyView clears the cached root and all three views,
 * and the builder attaches its argument bundle to each new instance.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldalix.ui.base.ViewFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScanDeviceCodeFragment_ extends ScanDeviceCodeFragment implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  private View rootView;

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The presenter comes from getActivity(), so this needs the fragment attached, as it is during
    // onCreate.
    presenter = ContextToggleFragment.create(getActivity());
  }

  public static ScanDeviceCodeFragmentBuilder builder() {
    return new ScanDeviceCodeFragmentBuilder();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView, because every lookup goes through
    // the cached root.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in viewBinder makes registerOnViewChangedListener in initialize attach to this
    // fragment's notifier; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousLock = OnViewChangedNotifier.replaceNotifier(viewBinder);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousLock);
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
    this.instructionText = null;
    this.barcodeScanner = null;
    this.viewFinder = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    instructionText = (TextView) hasViews.internalFindViewById(R.id.tv_instruction);
    // All three views must be bound before onAfterViews starts the scanner, since the create
    // methods return these fields.
    barcodeScanner = (BarcodeView) hasViews.internalFindViewById(R.id.barcode_scanner);
    viewFinder = (ViewFinderView) hasViews.internalFindViewById(R.id.barcode_overlay);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has cached the root, so the lookups in onViewChanged find the
    // inflated views.
    viewBinder.notifyViewChanged(this);
  }

  public static class ScanDeviceCodeFragmentBuilder extends FragmentBuilder<ScanDeviceCodeFragmentBuilder, ScanDeviceCodeFragment> {
    @Override
    public ScanDeviceCodeFragment build() {
      // The builder returns this subclass, so the binding and presenter setup above are in place
      // for every instance it builds.
      ScanDeviceCodeFragment_ fragment_ = new ScanDeviceCodeFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
