/*
 * Gives typed access to the thirteen views of the fragment_device_details_info_tab layout, namely
 * two buttons, two switches, two dividers, an image and six text views, plus a
 * DeviceDetailViewModel binding variable. The inflate overloads all reach
 * ViewDataBinding.inflateInternal and the bind overloads reach the inherited bind, both with that
 * one layout id, and the shorter forms fill in the default component. mModel is read by getModel
 * and is never assigned in this class.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.DeviceDetailViewModel;

public abstract class FragmentDeviceDetailsInfoTabBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPairing;

  @NonNull
  public final Button btnUnlockPairing;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final Switch swAlexaLiveUpdate;

  @NonNull
  public final Switch swDashboardToggle;

  @NonNull
  public final TextView tvAlexaUpdateLabel;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvInfoHeader;

  @NonNull
  public final TextView tvMetaBody;

  @NonNull
  public final TextView tvOnDashboardLabel;

  @NonNull
  public final TextView tvRoomNameLabel;

  @Bindable
  protected DeviceDetailViewModel mModel;

  /**
   * Arguments follow the field order, which is alphabetical by id; since several share a type,
   * such as the two buttons or six text views, swapping two would still compile but wire the wrong
   * view to a field.
   */
  protected FragmentDeviceDetailsInfoTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPairing, Button btnUnlockPairing, View divider1,
      View divider2, ImageView ivDeviceImage, Switch swAlexaLiveUpdate, Switch swDashboardToggle,
      TextView tvAlexaUpdateLabel, TextView tvDetails, TextView tvInfoHeader, TextView tvMetaBody,
      TextView tvOnDashboardLabel, TextView tvRoomNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPairing = btnPairing;
    this.btnUnlockPairing = btnUnlockPairing;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivDeviceImage = ivDeviceImage;
    this.swAlexaLiveUpdate = swAlexaLiveUpdate;
    this.swDashboardToggle = swDashboardToggle;
    this.tvAlexaUpdateLabel = tvAlexaUpdateLabel;
    this.tvDetails = tvDetails;
    this.tvInfoHeader = tvInfoHeader;
    this.tvMetaBody = tvMetaBody;
    this.tvOnDashboardLabel = tvOnDashboardLabel;
    this.tvRoomNameLabel = tvRoomNameLabel;
  }

  /**
   * Abstract, so how a new model reaches the views is decided by the concrete subclass; the
   * annotation permits null.
   */
  public abstract void setModel(@Nullable DeviceDetailViewModel model);

  @Nullable
  public DeviceDetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDeviceDetailsInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component here; the rest of the work is in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceDetailsInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceDetailsInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: true adds the tree to root, false uses root
    // only for layout parameters.
    return ViewDataBinding.<FragmentDeviceDetailsInfoTabBinding>inflateInternal(inflater, R.layout.fragment_device_details_info_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceDetailsInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no layout parameters until a caller
    // attaches it.
    return ViewDataBinding.<FragmentDeviceDetailsInfoTabBinding>inflateInternal(inflater, R.layout.fragment_device_details_info_tab, null, false, component);
  }

  public static FragmentDeviceDetailsInfoTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDetailsInfoTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated fragment_device_details_info_tab layout, matching the
    // id passed to bind.
    return (FragmentDeviceDetailsInfoTabBinding)bind(component, view, R.layout.fragment_device_details_info_tab);
  }
}
