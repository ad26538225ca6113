package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.ItemProfileBinding;

/**
 * ItemProfileBinding for item_profile, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class ItemProfileBindingViews extends ItemProfileBinding {
  public ItemProfileBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.btn_delete_profile),
        root.findViewById(R.id.guideline2),
        root.findViewById(R.id.iv_icon),
        root.findViewById(R.id.tv_host_address),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_user_name));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.welcome.ProfileConnectViewModel model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.welcome.ProfileConnectViewModel) variable);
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
