package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.SetupAccessPointFragmentBinding;

/**
 * SetupAccessPointFragmentBinding for fragment_setup_access_point, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them, and the continue button calling the model's onNextClicked.
 * FeatureDataBinderMapper creates it.
 */
public final class SetupAccessPointFragmentBindingViews extends SetupAccessPointFragmentBinding {
  public SetupAccessPointFragmentBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.btn_continue),
        root.findViewById(R.id.et_message),
        root.findViewById(R.id.iv_image));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.onboarding.LanReminderFragment model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
    btnContinue.setOnClickListener(model == null ? null : model::onNextClicked);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.onboarding.LanReminderFragment) variable);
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
