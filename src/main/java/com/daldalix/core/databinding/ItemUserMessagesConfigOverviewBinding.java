/*
 * Gives code access to the item_user_messages_config_overview layout, with two images and two text
 * views as final fields and a UserMessageConfigItemViewModel as the bindable model. inflate builds
 * the view tree and the binding at once, while bind wraps a tree already built from this layout.
 * Both pass R.layout.item_user_messages_config_overview to the ViewDataBinding base, and the short
 * overloads supply DataBindingUtil's default component. setModel is abstract here and is
 * implemented by the subclass that the base class returns.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.usermessages.UserMessageConfigItemViewModel;

public abstract class ItemUserMessagesConfigOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * getModel returns this field directly. This class never assigns it, so it holds null until a
   * subclass stores a model.
   */
  @Bindable
  protected UserMessageConfigItemViewModel mModel;

  /**
   * Passes the component, root view and local field count to the base class first, then keeps each
   * view in a final field.
   */
  protected ItemUserMessagesConfigOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHandle, ImageView ivItemIcon, TextView tvName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHandle = ivHandle;
    this.ivItemIcon = ivItemIcon;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * Null is accepted, so the item can be left with no model.
   */
  public abstract void setModel(@Nullable UserMessageConfigItemViewModel model);

  @Nullable
  public UserMessageConfigItemViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemUserMessagesConfigOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserMessagesConfigOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lends its layout parameters without attaching; with
    // true, the item is added to root.
    return ViewDataBinding.<ItemUserMessagesConfigOverviewBinding>inflateInternal(inflater, R.layout.item_user_messages_config_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserMessagesConfigOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation goes through the two-argument overload and the item stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserMessagesConfigOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserMessagesConfigOverviewBinding>inflateInternal(inflater, R.layout.item_user_messages_config_overview, null, false, component);
  }

  public static ItemUserMessagesConfigOverviewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserMessagesConfigOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lets the base class bind the view for this layout id and narrows the result to this type.
    return (ItemUserMessagesConfigOverviewBinding)bind(component, view, R.layout.item_user_messages_config_overview);
  }
}
