/*
 * Connects the fragment_access_point_details layout to an AccessPointDetailVm: each static inflate
 * or bind method returns an instance whose final fields hold the layout's two buttons, image view
 * and name text. The model is handed in through setModel and read back through getModel. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which do the actual inflating or binding against the same layout
 * resource.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.app.R;
import com.daldalix.ui.session.client.AccessPointDetailVm;

public abstract class AccessPointDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnRename;

  @NonNull
  public final ImageView ivAccessPoint;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected AccessPointDetailVm mModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its observers for
   * observable fields; the four views must be passed in this order so each field gets the view it
   * names.
   */
  protected AccessPointDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, Button btnRename, ImageView ivAccessPoint, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.ivAccessPoint = ivAccessPoint;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable AccessPointDetailVm model);

  @Nullable
  public AccessPointDetailVm getModel() {
    return mModel;
  }

  @NonNull
  public static AccessPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointDetailsBinding>inflateInternal(inflater, R.layout.fragment_access_point_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccessPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view that gets no layout parameters from a
    // parent.
    return ViewDataBinding.<AccessPointDetailsBinding>inflateInternal(inflater, R.layout.fragment_access_point_details, null, false, component);
  }

  public static AccessPointDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an inflated fragment_access_point_details
    // layout, so the library returns this binding type.
    return (AccessPointDetailsBinding)bind(component, view, R.layout.fragment_access_point_details);
  }
}
