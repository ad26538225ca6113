package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentScanDeviceCodeBinding;

/**
 * FragmentScanDeviceCodeBinding for fragment_scan_device_code, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 * The scanner shows while the camera is on (toggled); otherwise the permission text and button,
 * which asks for the camera permission again.
 */
public final class FragmentScanDeviceCodeBindingViews extends FragmentScanDeviceCodeBinding {
  public FragmentScanDeviceCodeBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.barcode_overlay),
        root.findViewById(R.id.barcode_scanner),
        root.findViewById(R.id.btn_permissions),
        root.findViewById(R.id.rl_select_device),
        root.findViewById(R.id.tv_instruction),
        root.findViewById(R.id.tv_permissions));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.pairing.PairingToggleFragment model) {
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
      setModel((com.daldalix.ui.session.pairing.PairingToggleFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.pairing.PairingToggleFragment model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      barcodeScanner.setVisibility(model.getToggledVisibility());
      barcodeOverlay.setVisibility(model.getToggledVisibility());
      tvPermissions.setVisibility(model.getUntoggledVisibility());
      btnPermissions.setVisibility(model.getUntoggledVisibility());
      btnPermissions.setOnClickListener(model::onDismissClicked);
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
