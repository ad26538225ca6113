/*
 * Injects the set-location fragment's location provider and binds its views. onCreate makes this
 * fragment's notifier current only while inject registers the fragment and fetches the
 * LocationProvider instance, then restores the previous notifier. After the view is created,
 * onViewChanged casts and stores five views, attaches click handlers for the geo, save and cancel
 * buttons, and runs onAfterViews, which disables Save and adds the text watchers. onDestroyView
 * clears the stored views.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daldalix.support.LocationProvider_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetLocationDialogFragment_ extends SetLocationDialogFragment
    implements HasViews, OnViewChangedListener {
  private View rootView;

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  private void inject(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Set before super.onCreate, so the provider is ready before any click can reach
    // requestCurrentLocation.
    locationProvider = LocationProvider_.getInstance_(getActivity());
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Null when there is no root view yet and after destruction, hence the null checks before each
    // listener is attached.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    inject(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    if (view != null) {
      rootView = view;
      return view;
    }
    rootView = inflater.inflate(R.layout.dialog_set_location, container, false);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    oldLatitudeView = null;
    oldLongitudeView = null;
    saveButton = null;
    newLatitudeInput = null;
    newLongitudeInput = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    oldLatitudeView = (TextView) hasViews.internalFindViewById(R.id.tv_old_lat);
    oldLongitudeView = (TextView) hasViews.internalFindViewById(R.id.tv_old_long);
    saveButton = (Button) hasViews.internalFindViewById(R.id.btn_save);
    newLatitudeInput = (EditText) hasViews.internalFindViewById(R.id.et_new_lat);
    newLongitudeInput = (EditText) hasViews.internalFindViewById(R.id.et_new_long);
    // The geo and cancel buttons only get listeners and are not kept in fields, so nothing refers
    // to them after binding.
    View view_btn_geo = hasViews.internalFindViewById(R.id.btn_geo);
    View view_btn_cancel = hasViews.internalFindViewById(R.id.btn_cancel);
    if (view_btn_geo != null) {
      view_btn_geo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SetLocationDialogFragment_.this.onGeoClicked();
        }
      });
    }
    if (saveButton != null) {
      saveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SetLocationDialogFragment_.this.onSaveClicked();
        }
      });
    }
    if (view_btn_cancel != null) {
      view_btn_cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SetLocationDialogFragment_.this.onCancelClicked();
        }
      });
    }
    // Must come after the lookups, because onAfterViews uses saveButton and both inputs directly
    // without null checks.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged on the notifier this fragment registered with during onCreate.
    viewInjector.notifyViewChanged(this);
  }

  public static class Builder extends FragmentBuilder<Builder, SetLocationDialogFragment> {
    @Override
    public SetLocationDialogFragment build() {
      // Returns the subclass, so the injection and binding apply to the dialog that gets shown.
      SetLocationDialogFragment_ fragment = new SetLocationDialogFragment_();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
