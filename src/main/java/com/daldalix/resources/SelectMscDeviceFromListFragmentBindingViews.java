package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.SelectMscDeviceFromListFragmentBinding;

/**
 * SelectMscDeviceFromListFragmentBinding for fragment_select_msc_device_from_list, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. The instruction
 * shows the model's title, following its changes.
 */
public final class SelectMscDeviceFromListFragmentBindingViews extends SelectMscDeviceFromListFragmentBinding {
  public SelectMscDeviceFromListFragmentBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.rl_select_device),
        root.findViewById(R.id.rv_pairing_specs),
        root.findViewById(R.id.tv_instruction));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.pairing.DeviceDetectionViewModel model) {
    updateRegistration(0, model);
    this.mModel = model;
    synchronized (this) {
      dirty = true;
    }
    notifyPropertyChanged(BR.model);
    requestRebind();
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
    com.daldalix.ui.session.pairing.DeviceDetectionViewModel model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      tvInstruction.setText(model.getTitle());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      dirty = true;
    }
    return true;
  }
}
