package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel;

/**
 * Abstract binding for the general configuration page layout; the concrete subclass supplies
 * setModel and the view wiring, while this class only holds the view references and the factory
 * methods.
 */
public abstract class BtGeneralConfigFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBr61DeleteLastInsertedId;

  @NonNull
  public final Button btnBr61WipeStorage;

  @NonNull
  public final Button btnChangePin;

  @NonNull
  public final Button btnFactoryReset;

  @NonNull
  public final Button btnTriggerEepTelegram;

  @NonNull
  public final Button btnTriggerMscTelegram;

  /**
   * Marked bindable so that a change to the model can notify observers of the binding; it stays
   * null until setModel is called.
   */
  @Bindable
  protected BtMscGeneralPageViewModel mModel;

  /**
   * The six buttons are handed in already looked up from the inflated layout, so a button removed
   * from the layout also has to go from this signature.
   */
  protected BtGeneralConfigFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBr61DeleteLastInsertedId, Button btnBr61WipeStorage, Button btnChangePin,
      Button btnFactoryReset, Button btnTriggerEepTelegram, Button btnTriggerMscTelegram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBr61DeleteLastInsertedId = btnBr61DeleteLastInsertedId;
    this.btnBr61WipeStorage = btnBr61WipeStorage;
    this.btnChangePin = btnChangePin;
    this.btnFactoryReset = btnFactoryReset;
    this.btnTriggerEepTelegram = btnTriggerEepTelegram;
    this.btnTriggerMscTelegram = btnTriggerMscTelegram;
  }

  /**
   * Accepts null, which detaches the page from any view model; getModel then returns null too.
   */
  public abstract void setModel(@Nullable BtMscGeneralPageViewModel model);

  /**
   * This method receives the specified {@code View} and binds to it
   * using the default binding component.
   */
  public static BtGeneralConfigFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified {@code View} and binds to it.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  public static BtGeneralConfigFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from fragment_bt_generalconfig; binding a view
    // from another layout does not yield this type.
    return (BtGeneralConfigFragmentBinding)bind(bindingComponent, view, R.layout.fragment_bt_generalconfig);
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * The default binding component is used.
   */
  @NonNull
  public static BtGeneralConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the LayoutInflater, the parent ViewGroup that the resulting View 
   * will be added to and a switch designating whether it should be added immediately.
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  @NonNull
  public static BtGeneralConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Every inflate overload ends here with the same layout id, so changing the layout name means
    // changing each call that passes it.
    return (BtGeneralConfigFragmentBinding)inflateInternal(inflater, R.layout.fragment_bt_generalconfig, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives the LayoutInflater and uses the default binding component.
   */
  @NonNull
  public static BtGeneralConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the LayoutInflater
   * 
   * {@code bindingComponent} is an optional parameter that allows you to specify a custom DataBindingComponent.
   * This can be null.
   */
  @Deprecated
  @NonNull
  public static BtGeneralConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller has to add the root view to a
    // hierarchy itself.
    return (BtGeneralConfigFragmentBinding)inflateInternal(inflater, R.layout.fragment_bt_generalconfig, null, false, bindingComponent);
  }

  /**
   * This getter returns the value of the {@code model} variable.
   */
  @Nullable
  public BtMscGeneralPageViewModel getModel() {
    return mModel;
  }
}
