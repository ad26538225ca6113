package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentIdentifySensorBinding;

/**
 * FragmentIdentifySensorBinding for fragment_identify_sensor, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class FragmentIdentifySensorBindingViews extends FragmentIdentifySensorBinding {
  public FragmentIdentifySensorBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.btn_clear_list),
        root.findViewById(R.id.btn_start_pairing),
        root.findViewById(R.id.iv_device),
        root.findViewById(R.id.pb_identification),
        root.findViewById(R.id.rv_devices),
        root.findViewById(R.id.tv_auto_id_overlay),
        root.findViewById(R.id.tv_instructions),
        root.findViewById(R.id.tv_instructions2));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.pairing.SensorPairingFragment model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.pairing.SensorPairingFragment) variable);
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
