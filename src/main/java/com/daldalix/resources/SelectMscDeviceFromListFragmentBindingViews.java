package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.SelectMscDeviceFromListFragmentBinding;

/**
 * SelectMscDeviceFromListFragmentBinding for fragment_select_msc_device_from_list, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class SelectMscDeviceFromListFragmentBindingViews extends SelectMscDeviceFromListFragmentBinding {
  public SelectMscDeviceFromListFragmentBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.rl_select_device),
        root.findViewById(R.id.rv_pairing_specs),
        root.findViewById(R.id.tv_instruction));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.pairing.DeviceDetectionViewModel model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.pairing.DeviceDetectionViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
