package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.AccessPointDetailsBinding;

/**
 * AccessPointDetailsBinding for fragment_access_point_details, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 * The name and the detail text follow the access point; Rename and Delete call the model's handlers.
 */
public final class AccessPointDetailsBindingViews extends AccessPointDetailsBinding {
  public AccessPointDetailsBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.btn_delete),
        root.findViewById(R.id.btn_rename),
        root.findViewById(R.id.iv_access_point),
        root.findViewById(R.id.tv_name));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.client.AccessPointDetailVm model) {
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
      setModel((com.daldalix.ui.session.client.AccessPointDetailVm) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.client.AccessPointDetailVm model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      tvName.setText(model.getName());
      ((android.widget.TextView) getRoot().findViewById(R.id.tv_detail)).setText(model.getDetailText());
      btnRename.setOnClickListener(model::onRenameClick);
      btnDelete.setOnClickListener(model::onRemoveClick);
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
