/*
 * Binds a row that pairs an AppCompatSpinner with name and description TextViews to a nullable
 * SpinnerItemModel. Callers get it through inflate, which creates the item_bt_spinner views, or
 * bind, which wraps existing ones. Every path goes through ViewDataBinding and casts to this type.
 * The constructor stores the three views, and setModel is left abstract for a subclass.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SpinnerItemModel;

public abstract class ItemBtSpinnerBinding extends ViewDataBinding {
  /**
   * An AppCompatSpinner rather than the framework Spinner. This class sets neither its entries nor
   * its selection handling.
   */
  @androidx.annotation.NonNull
  public final AppCompatSpinner btSpinner;

  @androidx.annotation.NonNull
  public final TextView tvDescription;

  @androidx.annotation.NonNull
  public final TextView tvName;

  /**
   * Null until assigned. getModel returns whatever was last stored here.
   */
  @androidx.databinding.Bindable
  protected SpinnerItemModel mModel;

  protected ItemBtSpinnerBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatSpinner btSpinner, TextView tvDescription, TextView tvName) {
    super(bindingComponent, root, localFieldCount);
    this.btSpinner = btSpinner;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  public abstract void setModel(@androidx.annotation.Nullable SpinnerItemModel model);

  public @androidx.annotation.Nullable SpinnerItemModel getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static ItemBtSpinnerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Chains to the deprecated component overload, which inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemBtSpinnerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemBtSpinnerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Passes the inflater, root and attachToRoot to inflateInternal unchanged, along with the
    // component, so the LayoutInflater rules for root apply.
    return (ItemBtSpinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bt_spinner, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemBtSpinnerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (ItemBtSpinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bt_spinner, null, false, component);
  }

  public static ItemBtSpinnerBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBtSpinnerBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Relies on the view having come from item_bt_spinner; otherwise the cast fails.
    return (ItemBtSpinnerBinding)ViewDataBinding.bind(component, view, R.layout.item_bt_spinner);
  }
}
