package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.RoomsOverviewItemBinding;

/**
 * RoomsOverviewItemBinding for item_rooms_overview, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. A row shows its
 * room's name and device count and opens the room on a tap, following the room's changes.
 */
public final class RoomsOverviewItemBindingViews extends RoomsOverviewItemBinding {
  public RoomsOverviewItemBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.guideline),
        root.findViewById(R.id.iv_handle),
        root.findViewById(R.id.iv_item_icon),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_number_of_devices));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.base.RoomDevicesBase model) {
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
      setModel((com.daldalix.ui.base.RoomDevicesBase) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.base.RoomDevicesBase model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      tvName.setText(model.getAddress());
      tvNumberOfDevices.setText(model.getRoomsLabel());
      getRoot().setOnClickListener(model::onClick);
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
