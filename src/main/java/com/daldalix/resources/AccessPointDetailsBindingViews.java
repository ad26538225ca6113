package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.AccessPointDetailsBinding;

/**
 * AccessPointDetailsBinding for fragment_access_point_details, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class AccessPointDetailsBindingViews extends AccessPointDetailsBinding {
  public AccessPointDetailsBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.btn_delete),
        root.findViewById(R.id.btn_rename),
        root.findViewById(R.id.iv_access_point),
        root.findViewById(R.id.tv_name));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.client.AccessPointDetailVm model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.client.AccessPointDetailVm) variable);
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
