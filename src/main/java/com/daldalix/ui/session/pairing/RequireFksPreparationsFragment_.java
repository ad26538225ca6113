/*
 * Adds view binding and dependency setup to the preparation step. onCreate builds the pairing
 * controller from the hosting activity while this fragment's notifier is current. onCreateView
 * keeps the root view. onViewCreated triggers lookup of the device image and instruction text,
 * then onAfterViews, which fills them. onDestroyView clears the cached root and both views, and
 * the builder attaches its argument bundle to each new instance.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequireFksPreparationsFragment_<S extends PairingView> extends RequireFksPreparationsFragment<S> implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  private View rootView;

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The presenter comes from getActivity(), so this needs the fragment attached, as it is during
    // onCreate.
    presenter = SendPairingControllerWithContext.createWithContext(getActivity());
  }

  public static <S extends PairingView> RequireFksPreparationsFragmentBuilder<S> builder() {
    return new RequireFksPreparationsFragmentBuilder<S>();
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
    this.deviceImage = null;
    this.instructionsText = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Both views must be bound before onAfterViews, which loads the image and sets the text.
    deviceImage = (ImageView) hasViews.internalFindViewById(R.id.iv_device);
    instructionsText = (TextView) hasViews.internalFindViewById(R.id.tv_instructions);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has cached the root, so the lookups in onViewChanged find the
    // inflated views.
    viewBinder.notifyViewChanged(this);
  }

  public static class RequireFksPreparationsFragmentBuilder<S extends PairingView> extends FragmentBuilder<RequireFksPreparationsFragmentBuilder<S>, RequireFksPreparationsFragment<S>> {
    @Override
    public RequireFksPreparationsFragment<S> build() {
      // The builder returns this subclass, so the binding and presenter setup above are in place
      // for every instance it builds.
      RequireFksPreparationsFragment_<S> fragment_ = new RequireFksPreparationsFragment_<S>();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
