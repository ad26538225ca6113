package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentTestNewSensorBinding;

/**
 * FragmentTestNewSensorBinding for fragment_test_new_sensor, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class FragmentTestNewSensorBindingViews extends FragmentTestNewSensorBinding {
  public FragmentTestNewSensorBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.button6),
        root.findViewById(R.id.iv_device),
        root.findViewById(R.id.tv_instructions));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.pairing.SensorTestViewModel model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.pairing.SensorTestViewModel) variable);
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
