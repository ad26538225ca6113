package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentIdentifySensorBinding;

/**
 * FragmentIdentifySensorBinding for fragment_identify_sensor, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 * The instructions show the model's body text; clear list and start pairing call its handlers.
 */
public final class FragmentIdentifySensorBindingViews extends FragmentIdentifySensorBinding {
  public FragmentIdentifySensorBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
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

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.pairing.SensorPairingFragment model) {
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
      setModel((com.daldalix.ui.session.pairing.SensorPairingFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.pairing.SensorPairingFragment model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      tvInstructions.setText(model.getBodyText());
      btnClearList.setOnClickListener(model::onResetClicked);
      btnStartPairing.setOnClickListener(model::onStartPairingClicked);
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
