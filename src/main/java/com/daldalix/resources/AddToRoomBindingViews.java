package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.AddToRoomBinding;

/**
 * AddToRoomBinding for fragment_add_to_room, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class AddToRoomBindingViews extends AddToRoomBinding {
  public AddToRoomBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.button4),
        root.findViewById(R.id.button5),
        root.findViewById(R.id.fab_add),
        root.findViewById(R.id.rv_rooms),
        root.findViewById(R.id.text_view),
        root.findViewById(R.id.tv_title));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.pairing.DeviceAddressViewModel model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.pairing.DeviceAddressViewModel) variable);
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
