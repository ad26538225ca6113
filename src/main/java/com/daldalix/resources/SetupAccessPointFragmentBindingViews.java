package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.SetupAccessPointFragmentBinding;

/**
 * SetupAccessPointFragmentBinding for fragment_setup_access_point, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them, the continue button calling the model's onNextClicked, the
 * message showing its body text and the image its device icon.
 * FeatureDataBinderMapper creates it.
 */
public final class SetupAccessPointFragmentBindingViews extends SetupAccessPointFragmentBinding {
  public SetupAccessPointFragmentBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.btn_continue),
        root.findViewById(R.id.et_message),
        root.findViewById(R.id.iv_image));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.onboarding.LanReminderFragment model) {
    updateRegistration(0, model);
    this.mModel = model;
    synchronized (this) {
      dirty = true;
    }
    notifyPropertyChanged(BR.model);
    btnContinue.setOnClickListener(model == null ? null : model::onNextClicked);
    requestRebind();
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
    com.daldalix.ui.session.onboarding.LanReminderFragment model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      etMessage.setText(model.getBodyText());
      ivImage.setImageDrawable(model.getDeviceIcon());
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
