package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.SubConditionBinding;

/**
 * SubConditionBinding for fragment_sub_condition, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. The operator
 * group's page: its add menu adds a sensor, operator or time condition, its button is done; the
 * condition's text, visibilities and list are bound by the included node (SubConditionFragment).
 */
public final class SubConditionBindingViews extends SubConditionBinding {
  public SubConditionBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.btn_connect),
        root.findViewById(R.id.fam_add_item),
        root.findViewById(R.id.fl_condition_holder),
        root.findViewById(R.id.sv_sub_condition));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.client.functions.ConditionsFragment model) {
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
      setModel((com.daldalix.ui.session.client.functions.ConditionsFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.client.functions.ConditionsFragment model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      btnConnect.setOnClickListener(model::onDoneClick);
      getRoot().findViewById(R.id.fab_add_sensor).setOnClickListener(model::onAddSensorClick);
      getRoot().findViewById(R.id.fab_add_operator).setOnClickListener(model::onAddOperatorClick);
      getRoot().findViewById(R.id.fab_add_time).setOnClickListener(model::onAddTimeClick);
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
