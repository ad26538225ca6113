package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.SelectDeviceFromListFragmentBinding;

/**
 * SelectDeviceFromListFragmentBinding for fragment_select_device_from_list, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 * The list shows while it holds devices, else the model's message (loading the catalogue, or no
 * devices available).
 */
public final class SelectDeviceFromListFragmentBindingViews extends SelectDeviceFromListFragmentBinding {
  public SelectDeviceFromListFragmentBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.rv_pairing_specs),
        root.findViewById(R.id.sv_search),
        root.findViewById(R.id.tv_instruction),
        root.findViewById(R.id.tv_no_devices));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.pairing.PairingStatusViewModel model) {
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
      setModel((com.daldalix.ui.session.pairing.PairingStatusViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.pairing.PairingStatusViewModel model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      rvPairingSpecs.setVisibility(model.getLoadingVisibility());
      tvNoDevices.setText(model.getMessage());
      tvNoDevices.setVisibility(model.getLoadedVisibility());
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
