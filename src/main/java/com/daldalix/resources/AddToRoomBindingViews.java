package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.AddToRoomBinding;

/**
 * AddToRoomBinding for fragment_add_to_room, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 * The room shown (the room that pairing was started from) and its remove button follow the model's
 * address; Continue goes on in that room, the add button creates a room to put the device in.
 */
public final class AddToRoomBindingViews extends AddToRoomBinding {
  public AddToRoomBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.button4),
        root.findViewById(R.id.button5),
        root.findViewById(R.id.fab_add),
        root.findViewById(R.id.rv_rooms),
        root.findViewById(R.id.text_view),
        root.findViewById(R.id.tv_title));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.pairing.DeviceAddressViewModel model) {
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
      setModel((com.daldalix.ui.session.pairing.DeviceAddressViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.pairing.DeviceAddressViewModel model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      textView.setText(model.getAddressName());
      textView.setVisibility(model.getRoomNameColor());
      button5.setVisibility(model.getRoomNameColor());
      button4.setOnClickListener(model::onConfirmClick);
      button5.setOnClickListener(model::onRemoveClick);
      fabAdd.setOnClickListener(model::onChooseRoomClick);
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
