/*
 * Binds the item_en_ocean_id layout to a DeviceIdentifierViewModel and exposes two of its views,
 * textView2 and vHighlight, as final fields set once in the constructor. Any bind or inflate
 * overload funnels into ViewDataBinding with that layout id and casts the result to this type. The
 * concrete subclass implements setModel, and getModel only reads mModel, which starts null.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.R;
import com.daldalix.ui.session.pairing.DeviceIdentifierViewModel;

public abstract class EnOceanIdItemBinding extends ViewDataBinding {
  /**
   * Direct handle to the text view, so callers can reach it without a view lookup; it stays fixed
   * for the life of the binding.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final View vHighlight;

  @Bindable
  protected DeviceIdentifierViewModel mModel;

  protected EnOceanIdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView2, View vHighlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView2 = textView2;
    this.vHighlight = vHighlight;
  }

  public abstract void setModel(@Nullable DeviceIdentifierViewModel model);

  @Nullable
  public DeviceIdentifierViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component, which is null unless one was set through DataBindingUtil, to
   * supply any binding adapters the layout needs.
   */
  public static EnOceanIdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnOceanIdItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (EnOceanIdItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_en_ocean_id);
  }

  @NonNull
  public static EnOceanIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnOceanIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false a non-null root only supplies layout parameters; with true the
    // inflated view is also added to root.
    return (EnOceanIdItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_en_ocean_id, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EnOceanIdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnOceanIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (EnOceanIdItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_en_ocean_id, null, false, bindingComponent);
  }
}
