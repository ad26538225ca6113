package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.ItemProfileBinding;

/**
 * ItemProfileBinding for item_profile, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. A row shows its
 * profile's name, user, status and icon, following the model's changes; a tap on the row connects it,
 * its delete button deletes it.
 */
public final class ItemProfileBindingViews extends ItemProfileBinding {
  public ItemProfileBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.btn_delete_profile),
        root.findViewById(R.id.guideline2),
        root.findViewById(R.id.iv_icon),
        root.findViewById(R.id.tv_host_address),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_user_name));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.welcome.ProfileConnectViewModel model) {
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
      setModel((com.daldalix.ui.session.welcome.ProfileConnectViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.welcome.ProfileConnectViewModel model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      tvName.setText(model.getAddress());
      tvUserName.setText(model.getUserName());
      tvHostAddress.setText(model.getStatusText());
      ivIcon.setImageDrawable(model.getIcon());
      getRoot().setOnClickListener(model::onToggleConnectClick);
      btnDeleteProfile.setOnClickListener(model::onDeleteClick);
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
