/*
 * Wraps the fragment_flow_success layout: it exposes the connect button and the title and body
 * text views, and holds a SkipViewModel as the layout's model. Callers get an instance either by
 * inflating the layout or by binding a view that was inflated from it. The overloads without a
 * component argument use DataBindingUtil's default component and pass the call on to the
 * deprecated overloads that take one. The abstract setModel is where a subclass stores the model;
 * getModel only reads it back.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.core.R;
import com.daldalix.ui.session.onboarding.SkipViewModel;

public abstract class FlowSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SkipViewModel mModel;

  /**
   * Each view reference is assigned once here and is final, so it points to the same view for the
   * life of the binding.
   */
  protected FlowSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConnect, TextView tvBody, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable SkipViewModel model);

  @Nullable
  public SkipViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FlowSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, which may be none; it
    // is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlowSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowSuccessFragmentBinding>inflateInternal(inflater, R.layout.fragment_flow_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FlowSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the button and text views exist but the root is not yet
    // attached to any container.
    return ViewDataBinding.<FlowSuccessFragmentBinding>inflateInternal(inflater, R.layout.fragment_flow_success, null, false, component);
  }

  public static FlowSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FlowSuccessFragmentBinding)bind(component, view, R.layout.fragment_flow_success);
  }
}
