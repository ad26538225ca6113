/*
 * Binds the fragment_import_access_point layout, exposing its CardView and a bindable
 * EmptyPresenter model. The short inflate and bind overloads supply DataBindingUtil's default
 * component when none is given. They end in ViewDataBinding calls fixed to this layout's id, and
 * getModel returns whatever setModel's concrete implementation stored.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.connect.EmptyPresenter;

public abstract class ImportAccessPointBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Stays null until assigned; getModel returns it as stored.
   */
  @Bindable
  protected EmptyPresenter mModel;

  /**
   * Only cardView receives a field; the root view reaches ViewDataBinding through _root.
   */
  protected ImportAccessPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  /**
   * Abstract, so the concrete subclass decides how the presenter is kept and which bound
   * expressions refresh.
   */
  public abstract void setModel(@Nullable EmptyPresenter model);

  @Nullable
  public EmptyPresenter getModel() {
    return mModel;
  }

  @NonNull
  public static ImportAccessPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImportAccessPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ImportAccessPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImportAccessPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The central inflate path; each other inflate overload of this class ends here or in the
    // parentless variant below.
    return ViewDataBinding.<ImportAccessPointBinding>inflateInternal(inflater, R.layout.fragment_import_access_point, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImportAccessPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root to a container
    // later.
    return ViewDataBinding.<ImportAccessPointBinding>inflateInternal(inflater, R.layout.fragment_import_access_point, null, false, component);
  }

  @Deprecated
  public static ImportAccessPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's base return type to this class.
    return (ImportAccessPointBinding)bind(component, view, R.layout.fragment_import_access_point);
  }
}
