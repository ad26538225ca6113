/*
 * Connects the item_bt_bitmask layout to an MscConfigPage2 model through sixteen numbered sets of
 * views, each set being a RelativeLayout container, a Switch and a title TextView that share the
 * same suffix from 0 to 15, plus tvName and tvDescription. The static inflate and bind methods
 * produce an instance with every view held in a final field, setModel stores the model and
 * getModel returns it. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated overloads, which inflate or bind the item_bt_bitmask
 * resource.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.app.R;
import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPage2;

public abstract class BitmaskItemBinding extends ViewDataBinding {
  /**
   * The sixteen Switch fields are declared in string order of their names, so swToggle10 through
   * swToggle15 come before swToggle2; the numeric suffix, not the position, tells which set a
   * switch belongs to.
   */
  @NonNull
  public final Switch swToggle0;

  @NonNull
  public final Switch swToggle1;

  @NonNull
  public final Switch swToggle10;

  @NonNull
  public final Switch swToggle11;

  @NonNull
  public final Switch swToggle12;

  @NonNull
  public final Switch swToggle13;

  @NonNull
  public final Switch swToggle14;

  @NonNull
  public final Switch swToggle15;

  @NonNull
  public final Switch swToggle2;

  @NonNull
  public final Switch swToggle3;

  @NonNull
  public final Switch swToggle4;

  @NonNull
  public final Switch swToggle5;

  @NonNull
  public final Switch swToggle6;

  @NonNull
  public final Switch swToggle7;

  @NonNull
  public final Switch swToggle8;

  @NonNull
  public final Switch swToggle9;

  /**
   * Each switchContainerN wraps the switch and title with the same N; reaching a set by index
   * means choosing the field by suffix, as there is no array.
   */
  @NonNull
  public final RelativeLayout switchContainer0;

  @NonNull
  public final RelativeLayout switchContainer1;

  @NonNull
  public final RelativeLayout switchContainer10;

  @NonNull
  public final RelativeLayout switchContainer11;

  @NonNull
  public final RelativeLayout switchContainer12;

  @NonNull
  public final RelativeLayout switchContainer13;

  @NonNull
  public final RelativeLayout switchContainer14;

  @NonNull
  public final RelativeLayout switchContainer15;

  @NonNull
  public final RelativeLayout switchContainer2;

  @NonNull
  public final RelativeLayout switchContainer3;

  @NonNull
  public final RelativeLayout switchContainer4;

  @NonNull
  public final RelativeLayout switchContainer5;

  @NonNull
  public final RelativeLayout switchContainer6;

  @NonNull
  public final RelativeLayout switchContainer7;

  @NonNull
  public final RelativeLayout switchContainer8;

  @NonNull
  public final RelativeLayout switchContainer9;

  /**
   * tvName and tvDescription are the only views outside the sixteen numbered sets.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Title fields follow the same string ordering as the switches and containers, with tvTitle10
   * declared right after tvTitle1.
   */
  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle10;

  @NonNull
  public final TextView tvTitle11;

  @NonNull
  public final TextView tvTitle12;

  @NonNull
  public final TextView tvTitle13;

  @NonNull
  public final TextView tvTitle14;

  @NonNull
  public final TextView tvTitle15;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  @NonNull
  public final TextView tvTitle8;

  @NonNull
  public final TextView tvTitle9;

  @Bindable
  protected MscConfigPage2 mModel;

  /**
   * The parameter list follows the field order exactly: sixteen switches, sixteen containers,
   * tvDescription, tvName, then sixteen titles, 50 views in all. Because of string ordering, the
   * third Switch argument is swToggle10 and the eleventh is swToggle2, so a caller passing
   * switches in numeric order would compile but pair swToggle2 with the view meant for swToggle10.
   */
  protected BitmaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch swToggle0, Switch swToggle1, Switch swToggle10, Switch swToggle11, Switch swToggle12,
      Switch swToggle13, Switch swToggle14, Switch swToggle15, Switch swToggle2, Switch swToggle3,
      Switch swToggle4, Switch swToggle5, Switch swToggle6, Switch swToggle7, Switch swToggle8,
      Switch swToggle9, RelativeLayout switchContainer0, RelativeLayout switchContainer1,
      RelativeLayout switchContainer10, RelativeLayout switchContainer11,
      RelativeLayout switchContainer12, RelativeLayout switchContainer13,
      RelativeLayout switchContainer14, RelativeLayout switchContainer15,
      RelativeLayout switchContainer2, RelativeLayout switchContainer3,
      RelativeLayout switchContainer4, RelativeLayout switchContainer5,
      RelativeLayout switchContainer6, RelativeLayout switchContainer7,
      RelativeLayout switchContainer8, RelativeLayout switchContainer9, TextView tvDescription,
      TextView tvName, TextView tvTitle0, TextView tvTitle1, TextView tvTitle10,
      TextView tvTitle11, TextView tvTitle12, TextView tvTitle13, TextView tvTitle14,
      TextView tvTitle15, TextView tvTitle2, TextView tvTitle3, TextView tvTitle4,
      TextView tvTitle5, TextView tvTitle6, TextView tvTitle7, TextView tvTitle8,
      TextView tvTitle9) {
    // The superclass must be set up with the component, root and observer count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.swToggle0 = swToggle0;
    this.swToggle1 = swToggle1;
    this.swToggle10 = swToggle10;
    this.swToggle11 = swToggle11;
    this.swToggle12 = swToggle12;
    this.swToggle13 = swToggle13;
    this.swToggle14 = swToggle14;
    this.swToggle15 = swToggle15;
    this.swToggle2 = swToggle2;
    this.swToggle3 = swToggle3;
    this.swToggle4 = swToggle4;
    this.swToggle5 = swToggle5;
    this.swToggle6 = swToggle6;
    this.swToggle7 = swToggle7;
    this.swToggle8 = swToggle8;
    this.swToggle9 = swToggle9;
    // Containers start at the seventeenth view argument, right after the last Switch.
    this.switchContainer0 = switchContainer0;
    this.switchContainer1 = switchContainer1;
    this.switchContainer10 = switchContainer10;
    this.switchContainer11 = switchContainer11;
    this.switchContainer12 = switchContainer12;
    this.switchContainer13 = switchContainer13;
    this.switchContainer14 = switchContainer14;
    this.switchContainer15 = switchContainer15;
    this.switchContainer2 = switchContainer2;
    this.switchContainer3 = switchContainer3;
    this.switchContainer4 = switchContainer4;
    this.switchContainer5 = switchContainer5;
    this.switchContainer6 = switchContainer6;
    this.switchContainer7 = switchContainer7;
    this.switchContainer8 = switchContainer8;
    this.switchContainer9 = switchContainer9;
    // These two text views sit between the containers and the titles in the argument list,
    // arguments 33 and 34.
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle10 = tvTitle10;
    this.tvTitle11 = tvTitle11;
    this.tvTitle12 = tvTitle12;
    this.tvTitle13 = tvTitle13;
    this.tvTitle14 = tvTitle14;
    this.tvTitle15 = tvTitle15;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
    this.tvTitle8 = tvTitle8;
    this.tvTitle9 = tvTitle9;
  }

  public abstract void setModel(@Nullable MscConfigPage2 model);

  @Nullable
  public MscConfigPage2 getModel() {
    return mModel;
  }

  @NonNull
  public static BitmaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets an adapter add the item view itself while still using root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BitmaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BitmaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the two-argument version below, both using
    // item_bt_bitmask.
    return ViewDataBinding.<BitmaskItemBinding>inflateInternal(inflater, R.layout.item_bt_bitmask, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BitmaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view without parent layout parameters.
    return ViewDataBinding.<BitmaskItemBinding>inflateInternal(inflater, R.layout.item_bt_bitmask, null, false, component);
  }

  public static BitmaskItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BitmaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_bt_bitmask layout for the cast to hold.
    return (BitmaskItemBinding)bind(component, view, R.layout.item_bt_bitmask);
  }
}
