package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentScanBundleCodeBinding;

/**
 * FragmentScanBundleCodeBinding for fragment_scan_bundle_code, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. Select opens the
 * bundle list, the trigger text takes the first bundle.
 */
public final class FragmentScanBundleCodeBindingViews extends FragmentScanBundleCodeBinding {
  public FragmentScanBundleCodeBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.barcode_overlay),
        root.findViewById(R.id.barcode_scanner),
        root.findViewById(R.id.btn_select),
        root.findViewById(R.id.tv_trigger_text));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.addbundle.ScanBundleViewModel model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
    btnSelect.setOnClickListener(model == null ? null : model::onShowList);
    tvTriggerText.setOnClickListener(model == null ? null : model::onUseFirstBundle);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.addbundle.ScanBundleViewModel) variable);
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
