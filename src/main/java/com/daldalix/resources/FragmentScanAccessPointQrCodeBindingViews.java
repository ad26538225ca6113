package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentScanAccessPointQrCodeBinding;

/**
 * FragmentScanAccessPointQrCodeBinding for fragment_scan_access_point_qr_code, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class FragmentScanAccessPointQrCodeBindingViews extends FragmentScanAccessPointQrCodeBinding {
  public FragmentScanAccessPointQrCodeBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.barcode_overlay),
        root.findViewById(R.id.barcode_scanner),
        root.findViewById(R.id.rl_select_device),
        root.findViewById(R.id.tv_instruction));
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
