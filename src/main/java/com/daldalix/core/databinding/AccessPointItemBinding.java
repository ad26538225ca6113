/*
 * Wraps the item_access_point layout: it holds typed references to the holder layout and the
 * alias, IP and tvVid text views, plus the ChallengePresenter that serves as the layout's model.
 * An instance comes from an inflate overload, which builds the view tree from the layout, or from
 * bind, which wraps a view that already exists. The shorter overloads add the default binding
 * component and pass the call on to the longer ones. A concrete subclass supplies setModel, and
 * getModel returns whatever has been stored in mModel.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.core.R;
import com.daldalix.ui.session.connect.ChallengePresenter;

public abstract class AccessPointItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemHolder;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvVid;

  @Bindable
  protected ChallengePresenter mModel;

  protected AccessPointItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemHolder, TextView tvAlias, TextView tvIp, TextView tvVid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemHolder = clItemHolder;
    this.tvAlias = tvAlias;
    this.tvIp = tvIp;
    this.tvVid = tvVid;
  }

  public abstract void setModel(@Nullable ChallengePresenter model);

  @Nullable
  public ChallengePresenter getModel() {
    return mModel;
  }

  @NonNull
  public static AccessPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; a non-null root also supplies
    // the layout params for the item's top view.
    return ViewDataBinding.<AccessPointItemBinding>inflateInternal(inflater, R.layout.item_access_point, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccessPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and has no parent layout params;
    // the caller must add it to a container.
    return ViewDataBinding.<AccessPointItemBinding>inflateInternal(inflater, R.layout.item_access_point, null, false, component);
  }

  public static AccessPointItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if view is the root of an item_access_point layout.
    return (AccessPointItemBinding)bind(component, view, R.layout.item_access_point);
  }
}
