package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.RoomsOverviewItemBinding;

/**
 * RoomsOverviewItemBinding for item_rooms_overview, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class RoomsOverviewItemBindingViews extends RoomsOverviewItemBinding {
  public RoomsOverviewItemBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.guideline),
        root.findViewById(R.id.iv_handle),
        root.findViewById(R.id.iv_item_icon),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_number_of_devices));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.base.RoomDevicesBase model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
    // The row shows the room's name, and a tap on it is the model's.
    tvName.setText(model == null ? null : model.getAddress());
    getRoot().setOnClickListener(model == null ? null : model::onClick);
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
