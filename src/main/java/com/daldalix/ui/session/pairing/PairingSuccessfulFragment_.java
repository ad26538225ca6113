/*
 * Concrete PairingSuccessfulFragment that fills its app model and success presenter from the
 * activity in onCreate. After the view is created it binds the device image and body text and runs
 * onAfterViews, and it clears both references when the view is destroyed. The builder returns a
 * new instance carrying the builder's arguments bundle. The notifier swap in onCreate makes the
 * view-changed listener register with this fragment's own notifier.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PairingSuccessfulFragment_<S extends PairingView> extends PairingSuccessfulFragment<S>
    implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

  private View rootView;

  private void injectFields(Bundle savedInstanceState_) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Both objects come from the activity, so injection needs an attached fragment; the app model
    // is obtained through DefaultAppModel.getInstance.
    userManager = DefaultAppModel.getInstance(getActivity());
    presenter = PairingSuccessViewImpl.newInstance(getActivity());
  }

  public static <S extends PairingView> PairingSuccessfulBuilder<S> builder() {
    return new PairingSuccessfulBuilder<S>();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null when no root view is held.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this fragment's notifier current during injection, then puts back the one that was
    // current before.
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
    // Nulling these lets the old views be freed; onViewChanged binds fresh ones on the next view
    // creation.
    this.rootView = null;
    this.deviceImage = null;
    this.bodyText = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Both views must be bound before onAfterViews passes deviceImage to Picasso and bodyText to
    // the presenter.
    deviceImage = (ImageView) hasViews.internalFindViewById(R.id.iv_device);
    bodyText = (TextView) hasViews.internalFindViewById(R.id.tv_body);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifecycleHelper.notifyViewChanged(this);
  }

  public static class PairingSuccessfulBuilder<S extends PairingView> extends FragmentBuilder<PairingSuccessfulBuilder<S>, PairingSuccessfulFragment<S>> {
    @Override
    public PairingSuccessfulFragment<S> build() {
      PairingSuccessfulFragment_<S> fragment_ = new PairingSuccessfulFragment_<S>();
      // Any arguments set on the builder reach the fragment through this bundle.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
