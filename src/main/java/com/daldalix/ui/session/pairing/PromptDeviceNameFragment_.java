/*
 * Adds view binding and dependency setup to the device-name prompt. onCreate fills in the input
 * method service and the presenter from the hosting activity while this fragment's notifier is
 * current. onCreateView keeps the root view, and onViewCreated triggers lookup of the name field,
 * then onAfterViews, which installs the editor listener. onDestroyView clears the cached root and
 * the field, and the builder attaches its argument bundle to each new instance.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PromptDeviceNameFragment_<S extends PairingView> extends PromptDeviceNameFragment<S> implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  private View rootView;

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Both dependencies come from getActivity(), so this needs the fragment attached, as it is
    // during onCreate.
    inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    presenter = DeviceNameViewModelWithContext.createWithContext(getActivity());
  }

  public static <S extends PairingView> PromptDeviceNameFragmentBuilder<S> builder() {
    return new PromptDeviceNameFragmentBuilder<S>();
  }

  /**
   * Returns null before onCreateView or after onDestroyView, because every lookup goes through the
   * cached root.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in viewBinder makes registerOnViewChangedListener in initialize attach to this
    // fragment's notifier; the previous notifier is restored so other fragments keep theirs.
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
    this.nameInput = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The field must be bound before onAfterViews, which sets its editor listener.
    nameInput = (EditText) hasViews.internalFindViewById(R.id.et_name_input);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has cached the root, so the id lookups in onViewChanged find the
    // inflated views.
    viewBinder.notifyViewChanged(this);
  }

  public static class PromptDeviceNameFragmentBuilder<S extends PairingView> extends FragmentBuilder<PromptDeviceNameFragmentBuilder<S>, PromptDeviceNameFragment<S>> {
    @Override
    public PromptDeviceNameFragment<S> build() {
      // The builder returns this subclass, so the binding and setup above are in place for every
      // instance it builds.
      PromptDeviceNameFragment_<S> fragment_ = new PromptDeviceNameFragment_<S>();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
