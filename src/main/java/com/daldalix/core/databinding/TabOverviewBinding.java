/*
 * Gives typed access to the fragment_tab_overview layout, an item RecyclerView and a text view,
 * and to the SearchViewModel the layout is bound to. Static inflate creates a new tree and bind
 * wraps an existing one; both pass the layout id to the data binding library, which constructs a
 * concrete subclass feeding these views into the constructor. The model is then set through
 * setModel and read back from mModel by getModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.base.SearchViewModel;

public abstract class TabOverviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvNoItems;

  /**
   * Null until the subclass implementing setModel stores a model.
   */
  @Bindable
  protected SearchViewModel mModel;

  protected TabOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItems, TextView tvNoItems) {
    // ViewDataBinding receives the component, root and field count as given; the two views are
    // kept as final references.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItems = rvItems;
    this.tvNoItems = tvNoItems;
  }

  /**
   * Provided by the library's concrete binding; callers may pass null.
   */
  public abstract void setModel(@Nullable SearchViewModel model);

  @Nullable
  public SearchViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static TabOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; whether the tree joins root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so getRoot() must be attached by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabOverviewBinding>inflateInternal(inflater, R.layout.fragment_tab_overview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabOverviewBinding>inflateInternal(inflater, R.layout.fragment_tab_overview, null, false, component);
  }

  public static TabOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view to fragment_tab_overview and casts the result to this type.
    return (TabOverviewBinding)bind(component, view, R.layout.fragment_tab_overview);
  }
}
