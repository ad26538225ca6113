package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentScanDeviceCodeBinding;

/**
 * FragmentScanDeviceCodeBinding for fragment_scan_device_code, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class FragmentScanDeviceCodeBindingViews extends FragmentScanDeviceCodeBinding {
  public FragmentScanDeviceCodeBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.barcode_overlay),
        root.findViewById(R.id.barcode_scanner),
        root.findViewById(R.id.btn_permissions),
        root.findViewById(R.id.rl_select_device),
        root.findViewById(R.id.tv_instruction),
        root.findViewById(R.id.tv_permissions));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.pairing.PairingToggleFragment model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.pairing.PairingToggleFragment) variable);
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
