/*
 * Binds the fragment_setup_access_point layout, exposes its Button, TextView and ImageView as
 * fields, and carries a LanReminderFragment as its model. inflate builds the views from that
 * layout, and bind attaches to views already built. Both families funnel into the deprecated
 * component-taking overloads, which pass R.layout.fragment_setup_access_point to ViewDataBinding.
 * The fragment instance is handed in through the abstract setModel.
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

import com.daldalix.resources.R;
import com.daldalix.ui.session.onboarding.LanReminderFragment;

public abstract class SetupAccessPointFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView etMessage;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds a LanReminderFragment instance as the model; it stays null until the implementation of
   * setModel stores it, and getModel returns it unchanged.
   */
  @Bindable
  protected LanReminderFragment mModel;

  /**
   * Each view argument is stored in the final field of the same name, fixing these references for
   * the binding's lifetime.
   */
  protected SetupAccessPointFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, TextView etMessage, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etMessage = etMessage;
    this.ivImage = ivImage;
  }

  public abstract void setModel(@Nullable LanReminderFragment model);

  @Nullable
  public LanReminderFragment getModel() {
    return mModel;
  }

  @NonNull
  public static SetupAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one was registered
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetupAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SetupAccessPointFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setup_access_point, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetupAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SetupAccessPointFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setup_access_point, null, false, component);
  }

  public static SetupAccessPointFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, for callers that already hold the view
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetupAccessPointFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SetupAccessPointFragmentBinding)bind(component, view, R.layout.fragment_setup_access_point);
  }
}
