/*
 * Gives typed access to the views of the item_bt_seekbar layout: a SeekBar, TextViews for the
 * current, from and to values, an image, name and description texts and a ConstraintLayout
 * container. It also carries a bindable SeekBarValuePageModel. Instances come from the static
 * inflate or bind methods, all of which funnel into ViewDataBinding with R.layout.item_bt_seekbar.
 * setModel is left abstract for a concrete subclass, while getModel returns the stored mModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SeekBarValuePageModel;

public abstract class BtSeekbarItemBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar btSbSensorValue;

  @NonNull
  public final TextView btSeekbarCurrentValue;

  @NonNull
  public final TextView btSeekbarFromValue;

  @NonNull
  public final TextView btSeekbarToValue;

  @NonNull
  public final ConstraintLayout btSeekbarTopContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Null until assigned; getModel hands it back as stored, with no copy or default.
   */
  @Bindable
  protected SeekBarValuePageModel mModel;

  /**
   * Fields are filled in parameter order, so a subclass must pass the views in exactly this
   * sequence. Several neighbours share the TextView type, so a misordered call still compiles but
   * swaps, for example, btSeekbarFromValue and btSeekbarToValue.
   */
  protected BtSeekbarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar btSbSensorValue, TextView btSeekbarCurrentValue, TextView btSeekbarFromValue,
      TextView btSeekbarToValue, ConstraintLayout btSeekbarTopContainer, ImageView imageView,
      TextView tvDescription, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSbSensorValue = btSbSensorValue;
    this.btSeekbarCurrentValue = btSeekbarCurrentValue;
    this.btSeekbarFromValue = btSeekbarFromValue;
    this.btSeekbarToValue = btSeekbarToValue;
    this.btSeekbarTopContainer = btSeekbarTopContainer;
    this.imageView = imageView;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable SeekBarValuePageModel model);

  @Nullable
  public SeekBarValuePageModel getModel() {
    return mModel;
  }

  /**
   * If root is a RecyclerView, attachToRoot must be false, because the adapter adds the item view
   * itself.
   */
  @NonNull
  public static BtSeekbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; the returned root has no parent.
   */
  @NonNull
  public static BtSeekbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated item_bt_seekbar view, such as one being reused, instead of inflating
   * again.
   */
  public static BtSeekbarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BtSeekbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common end point for inflating with a parent; only the layout id is fixed here.
    return ViewDataBinding.<BtSeekbarItemBinding>inflateInternal(inflater, R.layout.item_bt_seekbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BtSeekbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new view is neither attached nor sized by a parent's layout
    // parameters.
    return ViewDataBinding.<BtSeekbarItemBinding>inflateInternal(inflater, R.layout.item_bt_seekbar, null, false, component);
  }

  @Deprecated
  public static BtSeekbarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding result down to this type.
    return (BtSeekbarItemBinding)bind(component, view, R.layout.item_bt_seekbar);
  }
}
