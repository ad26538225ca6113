package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.SubConditionBinding;

/**
 * SubConditionBinding for fragment_sub_condition, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class SubConditionBindingViews extends SubConditionBinding {
  public SubConditionBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.btn_connect),
        root.findViewById(R.id.fam_add_item),
        root.findViewById(R.id.fl_condition_holder),
        root.findViewById(R.id.sv_sub_condition));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.client.functions.ConditionsFragment model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.client.functions.ConditionsFragment) variable);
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
